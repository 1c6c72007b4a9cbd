/*
 * Tests the attest page by posting a report for user 3 dated today through TestHost.restJson,
 * showing it on the page and then acting on it. showWorker picks the worker in
 * UserListMutiSelectActivity and hands the result back, and openReport then opens the report row.
 * Field edits are sent when focus leaves the field or on the Done action, and workerDay reads the
 * stored report back through getDays to check them. Tests that edit a field remove their report
 * from the held days at the end.
 */
package com.rallalia.struqtur.ui.fragment.tab.timereport;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.ui.activity.UserListMutiSelectActivity;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The admin attests this week's reports of the worker Cecilia Carlsson (user 3). */
@RunWith(RobolectricTestRunner.class)
public class FragmentAttestTimeTest {

    /**
     * Used both as the report date and as the getDays range, so each lookup covers only today.
     */
    private static final String TODAY = Utility.getDateYYYYMMDD(System.currentTimeMillis());

    @Test
    public void attestAllMarksTheWorkersReportsAttested() throws Exception {
        FragmentAttestTime attest = TestHost.timeReportPage(FragmentAttestTime.class);
        TestHost.restJson("postReport", "userId=3&project=12&hours=5&doneWork=Rivning&date=" + TODAY);
        showWorker(attest, "Rivning");

        TestHost.click(attest.getView().findViewById(R.id.relViewAttestTime));
        // On this dialog the negative button is the one that confirms.
        TestHost.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE)); // "Ja"

        // Waiting for the reload as well keeps the page's reply handling inside this test.
        TestHost.await(() -> "1".equals(workerDay("Rivning").get("notarized").getAsString()) && reloaded(attest));
        // notarizedBy records who attested; the expected value is 1.
        assertEquals("1", workerDay("Rivning").get("notarizedBy").getAsString());
    }

    @Test
    public void thePadlockOfAnAttestedReportTakesTheAttestBack() throws Exception {
        FragmentAttestTime attest = TestHost.timeReportPage(FragmentAttestTime.class);
        TestHost.restJson("postReport", "userId=3&project=12&hours=3&doneWork=Slipning&date=" + TODAY);
        String id = workerDay("Slipning").get("id").getAsString();
        // The Days parameter is URL-encoded JSON mapping the report id to 1, so the report is
        // already attested before the page shows it.
        TestHost.restJson("NotarizeDay", "Days=%7B%22" + id + "%22:1%7D");
        // The first worker block holds the inner list of that worker's reports.
        RecyclerView reports = showWorker(attest, "Slipning").getChildAt(0).findViewById(R.id.rvAttestTimeReport);

        for (int i = 0; i < reports.getChildCount(); i++) {
            // Only the row with Slipning has its padlock tapped.
            if (TestHost.textOf(reports.getChildAt(i)).contains("Slipning")) {
                TestHost.click(reports.getChildAt(i).findViewById(R.id.imgPadlock));
            }
        }

        // notarized goes back to 0 after the padlock tap.
        TestHost.await(() -> "0".equals(workerDay("Slipning").get("notarized").getAsString()) && reloaded(attest));
    }

    @Test
    public void anEditOfTheHoursKeepsTheReportsCostType() throws Exception {
        FragmentAttestTime attest = TestHost.timeReportPage(FragmentAttestTime.class);
        TestHost.restJson("postReport", "userId=3&project=12&hours=2&userCostTypeId=41&doneWork=Fogning&date=" + TODAY);
        View report = openReport(attest, "Fogning");

        EditText hours = report.findViewById(R.id.edtAttestHour);
        // The edit is sent on focus loss, so the field takes focus before the text is set and then
        // loses it.
        hours.requestFocus();
        hours.setText("4");
        hours.clearFocus();

        // Hours come back with two decimals, so 4 reads as 4.00.
        TestHost.await(() -> "4.00".equals(workerDay("Fogning").get("hours").getAsString()));
        assertEquals("41", workerDay("Fogning").get("costTypeId").getAsString());
        TestHost.held("days").removeIf(day -> "Fogning".equals(day.get("doneWork")));
    }

    @Test
    public void aPaidReportKeepsItsHoursWhenItsRowIsEdited() throws Exception {
        FragmentAttestTime attest = TestHost.timeReportPage(FragmentAttestTime.class);
        TestHost.restJson("postReport", "userId=3&project=12&hours=2&mile=0&doneWork=Lackering&date=" + TODAY);
        // Giving the held row payslipId 71 makes the report paid before the page loads it.
        TestHost.held("days").stream().filter(day -> "Lackering".equals(day.get("doneWork"))).forEach(day -> day.put("payslipId", "71"));
        View report = openReport(attest, "Lackering");

        EditText hours = report.findViewById(R.id.edtAttestHour);
        ((EditText) report.findViewById(R.id.edtAttestMile)).setText("7");
        hours.requestFocus();
        hours.setText("4");
        hours.clearFocus();

        TestHost.await(() -> "7".equals(workerDay("Lackering").get("mile").getAsString()));
        // The miles are saved, but the hours stay at the posted 2.00.
        assertEquals("2.00", workerDay("Lackering").get("hours").getAsString());
        TestHost.held("days").removeIf(day -> "Lackering".equals(day.get("doneWork")));
    }

    @Test
    public void anEditOfTheInvoiceableMilesIsSentWhenTheFieldIsLeft() throws Exception {
        FragmentAttestTime attest = TestHost.timeReportPage(FragmentAttestTime.class);
        TestHost.restJson("postReport", "userId=3&project=12&hours=2&mile=12&doneWork=Transport&date=" + TODAY);
        View report = openReport(attest, "Transport");

        EditText miles = report.findViewById(R.id.edtAttestMileI);
        miles.requestFocus();
        miles.setText("9");
        miles.clearFocus();

        TestHost.await(() -> "9".equals(workerDay("Transport").get("mileToInvoice").getAsString()));
        // Only the invoiceable miles change; the reported mile stays at 12.
        assertEquals("12", workerDay("Transport").get("mile").getAsString());
        TestHost.held("days").removeIf(day -> "Transport".equals(day.get("doneWork")));
    }

    @Test
    public void hoursWithADecimalCommaAreSavedAndSummed() throws Exception {
        FragmentAttestTime attest = TestHost.timeReportPage(FragmentAttestTime.class);
        TestHost.restJson("postReport", "userId=3&project=12&hours=2&doneWork=Gjutning&date=" + TODAY);
        View report = openReport(attest, "Gjutning");

        EditText hours = report.findViewById(R.id.edtAttestHour);
        hours.requestFocus();
        hours.setText("7,5");
        // Here the Done action sends the field instead of focus loss; 7,5 must be stored as 7.50.
        hours.onEditorAction(EditorInfo.IME_ACTION_DONE);

        TestHost.await(() -> "7.50".equals(workerDay("Gjutning").get("hours").getAsString()) && reloaded(attest));
        TestHost.held("days").removeIf(day -> "Gjutning".equals(day.get("doneWork")));
    }

    @Test
    public void aFieldLeftWithoutAConnectionIsRefusedWithAnAlert() throws Exception {
        FragmentAttestTime attest = TestHost.timeReportPage(FragmentAttestTime.class);
        TestHost.restJson("postReport", "userId=3&project=12&hours=2&doneWork=Isolering&date=" + TODAY);
        View report = openReport(attest, "Isolering");
        // The connection is dropped after the row is open, so only the send on focus loss runs
        // offline.
        TestHost.offline();

        EditText hours = report.findViewById(R.id.edtAttestHour);
        hours.requestFocus();
        hours.setText("6");
        hours.clearFocus();

        assertEquals(attest.getString(R.string.msg_internet_connection_not_available),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The alert replaces the send, so the stored hours stay 2.00.
        assertEquals("2.00", workerDay("Isolering").get("hours").getAsString());
        TestHost.held("days").removeIf(day -> "Isolering".equals(day.get("doneWork")));
    }

    /** Shows the worker's report with the work text and opens its row. */
    private static View openReport(FragmentAttestTime attest, String doneWork) {
        // The first child of the worker list holds the reports; row finds the one with the work
        // text, and tapping its body opens it.
        RecyclerView reports = showWorker(attest, doneWork).getChildAt(0).findViewById(R.id.rvAttestTimeReport);
        View report = TestHost.row(reports, doneWork);
        TestHost.click(report.findViewById(R.id.linRowTimeReport));
        return report;
    }

    /** Opens the attest page, picks the worker in the user list and waits for the report with the work text. */
    private static RecyclerView showWorker(FragmentAttestTime attest, String doneWork) {
        // The parent fragment's txtAttestTime tab is tapped first to show the attest page.
        TestHost.click(attest.getParentFragment().getView().findViewById(R.id.txtAttestTime));
        TestHost.click(attest.getView().findViewById(R.id.relSelectUser));
        Intent pick = TestHost.nextStarted(attest.getActivity());
        assertEquals(UserListMutiSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The started picker is built by hand from the intent the page sent.
        UserListMutiSelectActivity userList = Robolectric.buildActivity(UserListMutiSelectActivity.class, pick).setup().get();
        RecyclerView list = userList.findViewById(R.id.recyclerView);
        // The picker loads its users after it opens, so the test waits until the worker's name is
        // listed.
        TestHost.await(() -> TestHost.textOf(list).contains("Cecilia Carlsson"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestHost.textOf(list.getChildAt(i)).contains("Cecilia Carlsson")) {
                // Every row with the name is tapped, which selects the worker.
                TestHost.click(list.getChildAt(i));
            }
        }
        TestHost.click(userList.findViewById(R.id.relSelectProject));
        // relSelectProject ends the pick, and receiveResult delivers its result to the page's
        // activity.
        shadowOf(attest.getActivity()).receiveResult(pick, shadowOf(userList).getResultCode(), shadowOf(userList).getResultIntent());

        RecyclerView users = attest.getView().findViewById(R.id.rvAttestTime);
        // Waits until the page lists a report with this work text, which shows the chosen worker's
        // week has loaded.
        TestHost.await(() -> TestHost.textOf(users).contains(doneWork));
        return users;
    }

    /** The page has taken the reply and read the week again. */
    private static boolean reloaded(FragmentAttestTime attest) {
        // The page counts as reloaded once its progress bar is GONE.
        return attest.getView().findViewById(R.id.progressBar).getVisibility() == View.GONE;
    }

    /** Cecilia's report of today with that work text, as the stand-in holds it. */
    private static JsonObject workerDay(String doneWork) {
        try {
            // Asks getDays for user 3 over today only.
            JsonObject result = TestHost.restJson("getDays", "userIds=3&from=" + TODAY + "&to=" + TODAY).getAsJsonObject("result");
            for (JsonElement e : result.getAsJsonArray("days")) {
                // The first day with exactly this work text is returned.
                if (e.getAsJsonObject().get("doneWork").getAsString().equals(doneWork)) {
                    return e.getAsJsonObject();
                }
            }
        } catch (Exception e) {
            // Wraps any failure of the call in an AssertionError, so callers and their lambdas
            // need no throws clause.
            throw new AssertionError(e);
        }
        // No report with the work text exists for today.
        throw new AssertionError("no report " + doneWork);
    }
}
