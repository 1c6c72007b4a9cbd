/*
 * Tests creating a project on the Skapa page of the Projekt tab: an online create with a chosen
 * type and contacts, the offline path into the local project table, the name and date checks, and
 * repeated taps on the Skapa tab when the company has time reporting switched off. open() sets the
 * tabs and root fields, which the pick, date and text helpers reuse, so open must run first in
 * every test except the last, which builds its own tabs. Pickers are answered through
 * TestHost.pick, whose returned intent is checked for the expected fragment number. Server state
 * is read from getProjects.
 */
package com.rallalia.struqtur.ui.fragment.tab.project;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.modelclass.databaseclass.ClsStoredObject;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectSkapaFragmentTest {

    /**
     * Set by open or by the last test; the helpers use it to resolve strings and to answer
     * pickers.
     */
    private TabActivity tabs;
    /**
     * The Skapa page's view, used by text and date to look up ids.
     */
    private View root;

    @Test
    public void creatingAProjectPostsItWithTheChosenTypeAndClient() throws Exception {
        open();
        ((EditText) root.findViewById(R.id.edtProjectName)).setText("Tillbyggnad Villa Ek");
        ((EditText) root.findViewById(R.id.edtMadeBy)).setText("Anna Andersson");
        root.findViewById(R.id.frmProjectTypeSelect).performClick();
        // The type picker must have been started with fragment 21 before the RE:Renovering row is
        // chosen.
        pick(21, "RE:Renovering");
        assertEquals("RE:Renovering", text(R.id.txtProjectType));
        root.findViewById(R.id.frmEstablishContactSelect).performClick();
        // Both contact rows open the same picker, 18, and each answer fills only the field that
        // opened it.
        pick(18, "Erik Ek");
        root.findViewById(R.id.frmClientContactSelect).performClick();
        pick(18, "Frida Fors");
        assertEquals("Erik Ek", text(R.id.txtEstablishContact));
        assertEquals("Frida Fors", text(R.id.txtClientContact));
        root.findViewById(R.id.relCreateProject).performClick();

        // Creating a project is treated as done once the progress bar is no longer visible.
        TestHost.await(() -> root.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        JsonObject created = serverProject("Tillbyggnad Villa Ek");
        assertEquals("Anna Andersson", created.get("madeBy").getAsString());
        // The chosen type and contacts reach the server as ids: type 52, establishment 201 and
        // client 202.
        assertEquals("52", created.get("typeId").getAsString());
        assertEquals("201", created.get("establishment").getAsString());
        assertEquals("202", created.get("client").getAsString());
        // trueId is the type prefix RE followed by the id the server assigned; for example, id 40
        // would give RE40.
        assertEquals("RE" + created.get("id").getAsString(), created.get("trueId").getAsString());
        // After a successful create the form clears its name and type.
        assertEquals("", text(R.id.edtProjectName));
        assertEquals("", text(R.id.txtProjectType));
        // The user's first stored project row must have status 3 after the upload.
        assertEquals(3, StruqturApp.database.getProjectStoredData(Utility.getUserName()).get(0).getStatus());
        // the list is fetched again, so the Visa page can pick the new project
        TestHost.await(() -> Utility.getCacheProjectList().contains("Tillbyggnad Villa Ek"));
    }

    @Test
    public void offlineTheProjectIsKeptInTheProjectTable() throws Exception {
        open();
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        // Both the Wi-Fi and the mobile entries are cleared, so no network type reports a
        // connection.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        ((EditText) root.findViewById(R.id.edtProjectName)).setText("Garage utan nät");
        root.findViewById(R.id.relCreateProject).performClick();

        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(tabs.getString(R.string.msg_stored_to_offline)));
        ClsStoredObject row = StruqturApp.database.getProjectStoredData(Utility.getUserName()).get(0);
        assertEquals("Garage utan nät", row.getProjectName());
        // Status 0 and an emptied form show the project was kept locally, while getProjects does
        // not list it.
        assertEquals(0, row.getStatus());
        assertEquals("", text(R.id.edtProjectName));
        assertNull(serverProject("Garage utan nät"));
    }

    @Test
    public void aProjectNeedsANameAndAStartNotAfterTheEnd() throws Exception {
        open();
        // With an empty name, the name check fires first, before any date check.
        root.findViewById(R.id.relCreateProject).performClick();
        assertEquals(tabs.getString(R.string.msg_enter_project_name), message());

        ((EditText) root.findViewById(R.id.edtProjectName)).setText("Baklänges");
        // DatePickerDialog months are zero-based, so 5 is June and 4 is May, which puts the start,
        // 2025-06-10, after the end, 2025-05-01.
        date(R.id.relStartDate, 2025, 5, 10);
        date(R.id.relEndDate, 2025, 4, 1);
        assertEquals("2025-06-10", text(R.id.txtStartDate));
        root.findViewById(R.id.relCreateProject).performClick();
        assertEquals(tabs.getString(R.string.msg_from_to_date_validation), message());
        // Null means nothing was stored for the user, so a rejected form leaves the table
        // untouched.
        assertNull(StruqturApp.database.getProjectStoredData(Utility.getUserName()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withoutTimeReportingTheOnlySkapaTabCanBeTappedRepeatedly() throws Exception {
        // The company settings map is changed in place, and the finally block restores timeReport
        // so other tests keep time reporting on.
        Map<String, Object> settings = (Map<String, Object>) TestHost.held("company").get(0).get("settings");
        settings.put("timeReport", false);
        try {
            tabs = TestHost.openTabs(TestHost.ADMIN, "admin123");
            ProjectFragment project = TestHost.tab(tabs, ProjectFragment.class);
            View skapa = project.getView().findViewById(R.id.txtSkapa);
            // Three taps in a row; the test passes if the Skapa page is still shown after the last
            // one.
            for (int i = 0; i < 3; i++) {
                TestHost.click(skapa);
            }
            assertTrue(TestHost.child(project, ProjectSkapaFragment.class).getView().isShown());
        } finally {
            settings.put("timeReport", true);
        }
    }

    private void date(int row, int year, int month, int day) {
        // Idled before the click so pending work has run, and after the confirm so the chosen date
        // reaches its text view.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(row).performClick();
        // The latest dialog is expected to be the date picker that the row click opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The stand-in's project with the given name, or null. */
    private static JsonObject serverProject(String mark) throws Exception {
        // Projects are matched on mark, the field that holds the name typed into the form.
        for (JsonElement project : JsonParser.parseString(TestHost.rest("getProjects")).getAsJsonObject().getAsJsonArray("result")) {
            if (mark.equals(project.getAsJsonObject().get("mark").getAsString())) {
                return project.getAsJsonObject();
            }
        }
        return null;
    }

    /** Logs in, opens the Projekt tab and its Skapa page. */
    private void open() throws Exception {
        tabs = TestHost.openTabs(TestHost.ADMIN, "admin123");
        ProjectFragment project = TestHost.tab(tabs, ProjectFragment.class);
        project.getView().findViewById(R.id.txtSkapa).performClick();
        // Idled so the Skapa child fragment is attached before its view is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        root = TestHost.child(project, ProjectSkapaFragment.class).getView();
    }

    /** Answers the picker screen (FCA fragment) that the page started, choosing the row showing the text. */
    private void pick(int fragment, String row) throws Exception {
        // -1 is the default when the intent has no fragment extra, so a missing extra fails the
        // check.
        assertEquals(fragment, TestHost.pick(tabs, row).getIntExtra("fragment", -1));
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
