/*
 * Runs ProjectVisaFragment, the Visa page inside the Projekt tab of TabActivity, under
 * Robolectric. open logs in, picks a project through ProjectListActivity and sets tabs, project
 * and root, which every test and helper then reads, so it must run first. Notes are posted, edited
 * on screen 39 and deleted, and finish hands the edit screen's result back to tabs. Work tasks are
 * ticked through confirm dialogs and checked against TestHost.rest. A test sets user and password
 * before open to run as a worker.
 */
package com.rallalia.struqtur.ui.fragment.tab.project;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.modelclass.databaseclass.ClsStoredObject;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectVisaFragmentTest {

    private TabActivity tabs;
    private ProjectFragment project;
    private View root;
    /**
     * The intent of the last edit screen opened, kept so that finish can pass it to receiveResult.
     */
    private Intent editRequest;
    /**
     * Default login is the admin; the worker test overwrites both fields before calling open.
     */
    private String user = TestHost.ADMIN;
    private String password = "admin123";

    /**
     * Checks the project's fields, the hours summary's link to the weekly report (screen 12 for
     * project 11), the document screen (screen 3) receiving the fetched documents page, and the
     * client's email icon.
     */
    @Test
    public void pickingAProjectShowsItsDataInvoiceSummaryAndDocuments() throws Exception {
        open("NB11, Kontorshus Hamnen");

        assertEquals("2024-03-01 - 2025-06-30", text(R.id.txtProjectDate));
        assertEquals("Bygglov klart", text(R.id.txtShortMessages));
        assertEquals("Erik Ek", text(R.id.txtClientName));
        assertTrue(root.findViewById(R.id.myToDoList).isShown());
        assertTrue(root.findViewById(R.id.recyclerView).isShown());
        // The hours text must end in a number with one decimal in parentheses, such as (40.5); the
        // text itself is the failure message.
        assertTrue(text(R.id.txtWorkHours), text(R.id.txtWorkHours).matches(".*\\(\\d+\\.\\d\\)"));
        root.findViewById(R.id.txtWorkHours).performClick();
        ViewGroup hours = root.findViewById(R.id.linWorkHours);
        assertTrue(hours.isShown());
        // its last row links to the weekly report of the project
        hours.getChildAt(hours.getChildCount() - 1).findViewById(R.id.txtLink).performClick();
        Intent report = shadowOf(tabs).getNextStartedActivity();
        assertEquals(12, report.getIntExtra("fragment", -1));
        assertEquals("11", ((ClsProjectResult) report.getSerializableExtra("project")).getId());
        // FetchUserDocumentsQuery's page goes with the project to the document screen
        Intent[] documents = new Intent[1];
        // The documents may still be loading when the tap comes, so the tap is repeated inside the
        // await until a started intent carries a user_documets page containing edges; the one-slot
        // array passes that intent out of the lambda.
        TestHost.await(() -> {
            root.findViewById(R.id.relViewDocument).performClick();
            documents[0] = shadowOf(tabs).getNextStartedActivity();
            return documents[0] != null && documents[0].getStringExtra("user_documets").contains("edges");
        });
        assertEquals(FragmentContainerActivity.class.getName(), documents[0].getComponent().getClassName());
        assertEquals(3, documents[0].getIntExtra("fragment", -1));

        // Runs posted work so the email icon is bound to the loaded client before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.ivEmailAddress).performClick();
        // The icon starts a chooser, whose Intent.EXTRA_INTENT holds the mail intent; the address
        // is its data's scheme-specific part.
        Intent mail = shadowOf(tabs).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("erik.ek@hamnen.example", mail.getData().getSchemeSpecificPart());
    }

    /**
     * A note on project 12 is posted, edited on screen 39 and deleted, and each step is checked
     * both in the list and on the server.
     */
    @Test
    public void aNoteIsPostedThenEditedAndDeletedOnTheEditScreen() throws Exception {
        open("RE12, Stambyte Brf Solsidan");
        ((EditText) root.findViewById(R.id.edtPost)).setText("Stammar levererade till källaren");
        root.findViewById(R.id.relPostNote).performClick();

        // after the upload the project is fetched again and the note is listed
        TestHost.await(() -> note("Stammar levererade till källaren") != null);
        // The server's project must hold the note as well, not only the shown list.
        assertTrue(TestHost.rest("getProject?projectId=12").contains("Stammar levererade till källaren"));
        assertEquals("", text(R.id.edtPost));
        // The note is also kept as a row in the local project-comment table; its status here is 3,
        // against 0 for the note kept while offline.
        ClsStoredObject row = StruqturApp.database.getProjectCommentStoredData(Utility.getUserName()).get(0);
        assertEquals("Stammar levererade till källaren", row.getComment());
        assertEquals(3, row.getStatus());

        FragmentContainerActivity edit = edit(note("Stammar levererade till källaren"));
        assertEquals("Stammar levererade till källaren", ((TextView) edit.findViewById(R.id.edtPost)).getText().toString());
        ((EditText) edit.findViewById(R.id.edtPost)).setText("Stammar levererade till förrådet");
        edit.findViewById(R.id.txtSave).performClick();
        finish(edit);
        // The list shows the edited text only after finish has passed the result back.
        TestHost.await(() -> note("Stammar levererade till förrådet") != null);
        assertTrue(TestHost.rest("getProject?projectId=12").contains("Stammar levererade till förrådet"));

        edit = edit(note("Stammar levererade till förrådet"));
        edit.findViewById(R.id.txtDeleteComment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        finish(edit);
        TestHost.await(() -> note("Stammar levererade till förrådet") == null);
        // The check uses the shared prefix, so neither version of the note may remain on the
        // server.
        assertFalse(TestHost.rest("getProject?projectId=12").contains("Stammar levererade"));
    }

    /** The listed note with the text, or null. */
    private View note(String text) {
        RecyclerView notes = root.findViewById(R.id.recyclerView);
        // Only a shown list is searched; when it is hidden the loop stops at once and null is
        // returned, which the awaits read as "not there yet".
        for (int i = 0; notes.isShown() && i < notes.getChildCount(); i++) {
            if (text.equals(((TextView) notes.getChildAt(i).findViewById(R.id.txtPost)).getText().toString())) {
                return notes.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the note's edit icon and opens the screen it asks for (FCA 39). */
    private FragmentContainerActivity edit(View note) {
        // Runs pending work first so the row is bound before its edit icon is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        note.findViewById(R.id.imgEditComment).performClick();
        // Kept in editRequest for finish; its project_id must be 12, the project these edits use.
        editRequest = TestHost.nextStarted(tabs);
        assertEquals(39, editRequest.getIntExtra("fragment", -1));
        assertEquals("12", editRequest.getStringExtra("project_id"));
        return Robolectric.buildActivity(FragmentContainerActivity.class, editRequest).setup().get();
    }

    /** Waits for the edit screen to close and hands its result back to the Visa page. */
    private void finish(FragmentContainerActivity edit) {
        TestHost.await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Robolectric does not deliver the result by itself, so it is handed to tabs along with
        // the stored request.
        shadowOf(tabs).receiveResult(editRequest, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /**
     * The first tap asks to mark the open task done and the second asks to mark it not done; the
     * edit icon then opens screen 31 with task 62 and project 11.
     */
    @Test
    public void aWorkTaskIsTickedDoneAndBackAndItsEditIconOpensTheEditScreen() throws Exception {
        open("NB11, Kontorshus Hamnen");
        View task = workTask("Resa väggar plan 2");
        task.performClick();
        // The dialog message ends with the mark-done string, so the task was shown as open.
        assertTrue(message().endsWith(tabs.getString(R.string.msg_mark_done)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The match is on exact serialised text, so done must directly follow orderNr 2 for this
        // description, as 1.
        TestHost.await(() -> TestHost.rest("getProject?projectId=11").contains("\"description\":\"Resa väggar plan 2\",\"orderNr\":\"2\",\"done\":1"));

        // Runs the reply's UI work before the second tap, so the row shows the task as done.
        shadowOf(Looper.getMainLooper()).idle();
        task.performClick();
        assertTrue(message().endsWith(tabs.getString(R.string.msg_mark_notdone)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the second confirm, done must read 0 again.
        TestHost.await(() -> TestHost.rest("getProject?projectId=11").contains("\"description\":\"Resa väggar plan 2\",\"orderNr\":\"2\",\"done\":0"));

        task.findViewById(R.id.imgEdit).performClick();
        Intent edit = TestHost.nextStarted(tabs);
        assertEquals(31, edit.getIntExtra("fragment", -1));
        assertEquals("62", ((ClsToDoListItem) edit.getSerializableExtra("param1")).getId());
        assertEquals("11", ((ClsProjectResult) edit.getSerializableExtra("param2")).getId());
    }

    @Test
    public void aWorkTaskTheServerRefusesToTickShowsItsOldStateAgain() throws Exception {
        // The task is on the server only while open loads the project and is removed right after,
        // so the later tick is sent for a task the server no longer has.
        Map<String, Object> gone = new HashMap<>();
        gone.putAll(Map.of("id", "6901", "projectId", "12", "type", "81", "description", "Täta fönster", "orderNr", "2",
                "estimatedTime", "1", "done", "0", "created", "2024-05-01 07:00:00"));
        TestHost.held("todos").add(gone);
        open("RE12, Stambyte Brf Solsidan");
        TestHost.held("todos").remove(gone);
        // The check view is found before the tap; its tag holds the shown state as "0" or "1".
        View check = workTask("Täta fönster").findViewById(R.id.imgCheck);

        workTask("Täta fönster").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the confirm the tag is already "1", and it must fall back to "0" once the
        // failed reply is handled.
        assertEquals("1", check.getTag());
        TestHost.await(() -> "0".equals(check.getTag()));
    }

    /** The row of the project's to-do list showing the description. */
    private View workTask(String description) {
        // Each child of myToDoList is a heading with its tasks in linContainer; the first row with
        // a matching txtDescription is returned.
        ViewGroup topics = root.findViewById(R.id.myToDoList);
        for (int i = 0; i < topics.getChildCount(); i++) {
            ViewGroup items = topics.getChildAt(i).findViewById(R.id.linContainer);
            for (int j = 0; j < items.getChildCount(); j++) {
                if (description.equals(((TextView) items.getChildAt(j).findViewById(R.id.txtDescription)).getText().toString())) {
                    return items.getChildAt(j);
                }
            }
        }
        // No row has the description.
        throw new AssertionError(description + " not listed");
    }

    private static String message() {
        // Reads the message of the most recently shown AlertDialog.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * With no network, posting a note shows the offline toast and keeps the note only in the local
     * table.
     */
    @Test
    public void offlineANoteIsKeptInTheProjectCommentTable() throws Exception {
        open("RE12, Stambyte Brf Solsidan");
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        // Network info for both Wi-Fi and mobile is cleared, so the app sees no connection.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        ((EditText) root.findViewById(R.id.edtPost)).setText("Skriven utan nät");
        root.findViewById(R.id.relPostNote).performClick();

        assertTrue(ShadowToast.getTextOfLatestToast().contains(tabs.getString(R.string.msg_stored_to_offline)));
        ClsStoredObject row = StruqturApp.database.getProjectCommentStoredData(Utility.getUserName()).get(0);
        assertEquals("Skriven utan nät", row.getComment());
        // The stored project name is the shown name with the comma dropped.
        assertEquals("RE12 Stambyte Brf Solsidan", row.getProjectName());
        // Status 0 and the server check below show that the note was not sent.
        assertEquals(0, row.getStatus());
        assertFalse(TestHost.rest("getProject?projectId=12").contains("Skriven utan nät"));
    }

    /**
     * A worker sees the to-do list, but has no edit icon, no create-task control, no summary and
     * no Skapa page.
     */
    @Test
    public void aWorkerSeesTheProjectWithoutEditingOrTheSummary() throws Exception {
        user = "snickare@buildsite.example";
        password = "snickare123";
        open("NB11, Kontorshus Hamnen");
        assertTrue(root.findViewById(R.id.myToDoList).isShown());
        // findViewById returns the first imgEdit under root; the row-level edit icon is checked
        // separately below.
        assertFalse(root.findViewById(R.id.imgEdit).isShown());
        assertFalse(root.findViewById(R.id.relCreateWorkTask).isShown());
        assertFalse(root.findViewById(R.id.linProjectSummary).isShown());
        assertFalse(workTask("Resa väggar plan 2").findViewById(R.id.imgEdit).isShown());
        // no Skapa page for a worker
        assertFalse(project.getView().findViewById(R.id.txtSkapa).isShown());
    }

    /** Logs in, opens the Projekt tab and picks the project by its shown name in ProjectListActivity. */
    private ProjectVisaFragment open(String name) throws Exception {
        // Sets the fields that the helpers read, so every test calls open before anything else.
        tabs = TestHost.openTabs(user, password);
        // ProjectFragment is looked up among the tabs, and the Visa page is looked up among its
        // children.
        project = TestHost.tab(tabs, ProjectFragment.class);
        ProjectVisaFragment visa = TestHost.child(project, ProjectVisaFragment.class);
        root = visa.getView();
        root.findViewById(R.id.frmProjectSelect).performClick();
        assertEquals(ProjectListActivity.class.getName(), TestHost.pick(tabs, name).getComponent().getClassName());
        assertEquals(name, text(R.id.txtProjectSelect));
        // GetInvoiceData fills an admin's summary; its reply is awaited so that it lands in this test
        TestHost.await(() -> !user.equals(TestHost.ADMIN) || root.findViewById(R.id.linProjectSummary).isShown());
        return visa;
    }

    /**
     * Reads a TextView under the Visa page root as a String.
     */
    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
