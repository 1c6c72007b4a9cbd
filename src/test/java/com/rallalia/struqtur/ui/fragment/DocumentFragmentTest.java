/*
 * A Robolectric test for the project document screen, FCA 3. A file is chosen through an
 * ACTION_GET_CONTENT result, uploaded with a comment, shown in the list, and then deleted after
 * confirmation. Each step is checked against the server's project 12 through TestHost.rest. The
 * text helper reads a TextView's text by id from either an activity or a view.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DocumentFragmentTest {

    @Test
    public void aChosenFileIsUploadedListedAndDeleted() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        // The project list is cached asynchronously after login. Project 12 must be present before
        // it can be passed to the screen.
        TestHost.await(() -> Utility.getProjectResult("12") != null);
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ritning.pdf");
        // The content only needs to start like a PDF; the name is what the screen displays.
        Files.write(pdf.toPath(), "%PDF-1.4 stambyte".getBytes(StandardCharsets.UTF_8));
        // as ProjectVisaFragment.viewDocuments opens it, with FetchUserDocumentsQuery's (empty) page
        FragmentContainerActivity screen = TestHost.container(3, new Intent().putExtra("project", Utility.getProjectResult("12"))
                .putExtra("user_documets", "{\"__typename\":\"DocumentConnection\",\"edges\":[]}"));
        // The header combines the project's number and name.
        assertEquals("RE12, Stambyte Brf Solsidan", text(screen, R.id.txtProjectSelect));

        screen.findViewById(R.id.relChooseFile).performClick();
        Intent choose = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, choose.getAction());
        // The chooser's result is delivered by hand as RESULT_OK with the file's URI, as if the
        // user had picked it.
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        assertEquals("ritning.pdf", text(screen, R.id.txtFileName));
        ((EditText) screen.findViewById(R.id.edtComment)).setText("Ritning plan 3");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.relUploadDocument).performClick();

        RecyclerView documents = screen.findViewById(R.id.recyclerView);
        // The upload runs asynchronously, so the test waits until the list shows one row.
        TestHost.await(() -> documents.getChildCount() == 1);
        String file = text(documents.getChildAt(0), R.id.txtDocument);
        // The listed name only has to end with the chosen file name. The full listed name is then
        // matched on the server.
        assertTrue(file, file.endsWith("ritning.pdf"));
        String server = TestHost.rest("getProject?projectId=12");
        assertTrue(server, server.contains("\"file\":\"" + file + "\"") && server.contains("\"comment\":\"Ritning plan 3\""));

        documents.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion is confirmed on the server first; the adapter must then be empty as well.
        TestHost.await(() -> !TestHost.rest("getProject?projectId=12").contains(file));
        assertEquals(0, documents.getAdapter().getItemCount());
    }

    /**
     * Works with an Activity or a View as the parent and casts the found view to TextView. The id
     * must therefore belong to a TextView.
     */
    private static String text(Object parent, int id) {
        return ((TextView) (parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((android.view.View) parent).findViewById(id)))
                .getText().toString();
    }
}
