/*
 * Tests the photo screen (0) for project 13, logged in as the admin with camera and storage
 * permissions granted. openWithAGalleryPhoto writes a real 8×8 JPEG and opens the screen with the
 * gallery button's id, so the screen starts the gallery at once. It then returns the photo's path
 * as the gallery result, leaving one picked item. The first test captions, uploads, edits the
 * caption full screen (screen 1) and deletes the photo, checking the list, thumbnail, server
 * project and image table. The offline test removes both networks and checks the photo is kept
 * locally with status 0. The camera test checks the capture intent and returns a photo written to
 * its FileProvider URI.
 */
package com.rallalia.struqtur.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.customgallery.CustomGalleryActivity;
import com.rallalia.struqtur.modelclass.databaseclass.ClsStoredObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageFragmentTest {

    @Test
    public void aGalleryPhotoIsUploadedShownFullScreenCaptionedAndDeleted() throws Exception {
        FragmentContainerActivity screen = openWithAGalleryPhoto();
        ViewGroup picked = screen.findViewById(R.id.listSelectedItem);
        ((EditText) picked.getChildAt(0).findViewById(R.id.edtProjectName)).setText("Altan före");
        // The caption typed in the first picked item travels with the upload.
        screen.findViewById(R.id.txtUploadBuild).performClick();

        // uploaded, then listed from the refreshed project
        RecyclerView pictures = screen.findViewById(R.id.documentRecylcerView);
        // The upload and the project refresh run asynchronously, so the list is polled until it
        // holds one picture.
        TestHost.await(() -> pictures.getChildCount() == 1);
        assertEquals("Altan före", ((TextView) pictures.getChildAt(0).findViewById(R.id.txtComments)).getText().toString());
        // its thumbnail is loaded from the server and drawn
        ImageView thumbnail = pictures.getChildAt(0).findViewById(R.id.imgImage);
        // The thumbnail is fetched from the server after the row is bound, so its drawable is
        // awaited separately.
        TestHost.await(() -> thumbnail.getDrawable() != null);
        String server = TestHost.rest("getProject?projectId=13");
        // (?s) lets .* span line breaks, and [^]]* keeps the caption match inside the pictures
        // array of project 13.
        assertTrue(server, server.matches("(?s).*\"pictures\":\\[\\{[^]]*\"comment\":\"Altan före\".*"));
        // After a successful upload the first stored image row has status 3, unlike the 0 an
        // offline photo keeps.
        assertEquals(3, StruqturApp.database.getImageStoredData(Utility.getUserName()).get(0).getStatus());

        // full screen, with the caption edited there
        shadowOf(Looper.getMainLooper()).idle();
        pictures.getChildAt(0).performClick();
        Intent full = TestHost.nextStarted(screen);
        // Tapping a picture row starts screen 1, where the caption is edited.
        assertEquals(1, full.getIntExtra("fragment", -1));
        FragmentContainerActivity fullScreen = Robolectric.buildActivity(FragmentContainerActivity.class, full).setup().get();
        EditText caption = fullScreen.findViewById(R.id.edtComment);
        assertEquals("Altan före", caption.getText().toString());
        caption.setText("Altan efter");
        fullScreen.findViewById(R.id.relSaveComment).performClick();
        // Saving the caption finishes the full-screen view once the server has accepted it; the
        // project is read only afterwards.
        TestHost.await(fullScreen::isFinishing);
        assertTrue(TestHost.rest("getProject?projectId=13").contains("\"comment\":\"Altan efter\""));

        // deleted from the list and the server
        pictures.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        // The positive button confirms deletion; the server check then polls until the caption is
        // gone.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.await(() -> !TestHost.rest("getProject?projectId=13").contains("Altan efter"));
        // The adapter holds no items once the deletion has been confirmed on the server.
        assertEquals(0, pictures.getAdapter().getItemCount());
    }

    @Test
    public void offlinePhotosAreKeptInTheImageTable() throws Exception {
        FragmentContainerActivity screen = openWithAGalleryPhoto();
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        // Both Wi-Fi and mobile network info are removed, so the app finds no connection when
        // uploading.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        screen.findViewById(R.id.txtUploadBuild).performClick();

        // The first image-table row for the logged-in user records the project's name.
        ClsStoredObject row = StruqturApp.database.getImageStoredData(Utility.getUserName()).get(0);
        assertEquals("SE13 Altanbygge Gran", row.getProjectName());
        // Status 0 marks a photo kept for later, and its file path must point to an existing file.
        assertEquals(0, row.getStatus());
        assertTrue(new File(row.getImagePath()).exists());
    }

    @Test
    public void aCameraPhotoJoinsTheUploadList() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        TestHost.await(() -> Utility.getProjectResult("13") != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentContainerActivity screen = TestHost.container(0, new Intent()
                .putExtra("project", Utility.getProjectResult("13")).putExtra("id", R.id.relCamera));

        // Opening with the camera button's id starts the capture at once, so its intent is the
        // next started activity.
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI belongs to the app's FileProvider authority, not a plain file URI.
        assertEquals("com.rallalia.struqtur.provider", output.getAuthority());
        // the camera app writes the photo where the app's FileProvider points
        File photo = new File(new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "images"), output.getLastPathSegment());
        // The test writes the JPEG itself at the file the URI maps to, under the external pictures
        // directory's "images" folder.
        jpeg(photo);
        // No result data is passed; the photo must be read from the output URI the app chose.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);

        ViewGroup picked = screen.findViewById(R.id.listSelectedItem);
        TestHost.await(() -> picked.getChildCount() == 1);
        // The picked view is tagged with a file Uri for the photo that was written.
        assertEquals(Uri.fromFile(photo), picked.getChildAt(0).getTag());
        // The bottom container becomes visible once at least one photo is picked.
        assertTrue(screen.findViewById(R.id.linBottomContainer).isShown());
    }

    /** Logs in and opens the photo screen from a project's gallery button, the gallery handing back one photo. */
    private static FragmentContainerActivity openWithAGalleryPhoto() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        TestHost.await(() -> Utility.getProjectResult("13") != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "altan.jpg");
        jpeg(photo);

        // ProjectVisaFragment.viewImages with relGallery: no "fragment" extra, so screen 0
        FragmentContainerActivity screen = TestHost.container(0, new Intent()
                .putExtra("project", Utility.getProjectResult("13")).putExtra("id", R.id.relGallery));
        Intent gallery = TestHost.nextStarted(screen);
        assertEquals(CustomGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery is started with a selection limit of 5 under IMAGES_SELECT_COUNT.
        assertEquals(5, gallery.getIntExtra(ImageFragment.IMAGES_SELECT_COUNT, 0));
        // The gallery result hands back paths as a String array under ALL_IMAGE; one path gives
        // one picked item.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putExtra(ImageFragment.ALL_IMAGE, new String[]{photo.getPath()}));
        // Idling the looper lets the screen add the picked view before its count is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.listSelectedItem)).getChildCount());
        return screen;
    }

    /** Writes a small real JPEG. */
    private static void jpeg(File file) throws Exception {
        // ImageIO.write returns false when no writer handles "jpg", so the assert stops the test
        // instead of leaving an empty file behind.
        assertTrue(ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file));
    }
}
