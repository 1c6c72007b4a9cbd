package com.rallalia.struqtur.ui.activity;

import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseImage;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

    @Test
    public void openingTheTabsUploadsPendingImages() throws Exception {
        android.content.Intent tabs = TestHost.logIn(TestHost.ADMIN, "admin123");
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "vagg.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ClsDatabseImage image = new ClsDatabseImage();
        image.setImagePath(photo.getPath());
        image.setProjectId("11");
        image.setProjectName("Kontorshus Hamnen");
        image.setComment("Väggen på plan 2 före gips");
        image.setCreated(Utility.getDate());
        StruqturApp.database.insertImageDataTable(image);

        Robolectric.buildActivity(TabActivity.class, tabs).create();

        assertEquals(2, status()); // marked as uploading while the upload runs
        TestHost.await(() -> status() == 3);
        assertTrue(TestHost.serverGet("getProject?projectId=11").contains("Väggen på plan 2 före gips"));
    }

    private static int status() {
        return StruqturApp.database.getImageStoredData(Utility.getUserName()).get(0).getStatus();
    }
}
