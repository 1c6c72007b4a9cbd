/*
 * Tests the weekly report screen (12) of the worker, opened from the FragmentReports page, and the
 * editors it starts. Reports are seeded for today through postReport before the chart opens, so
 * they fall in the shown week. Rows are located by their text, and openEditor checks which editor
 * a row starts: 13 for work, 22 for leave. serverDay confirms each change by reading getDays for
 * the single date across both work and leave lists. The attested case switches the chart to week
 * 23 of 2024 and checks that a save is refused with an alert and that the stored hours stay
 * unchanged.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.fragment.tab.timereport.FragmentReports;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The weekly report (FCA 12) of the worker Snickare, opened from the Tidrapport tab, and its editors. */
@RunWith(RobolectricTestRunner.class)
public class FragmentReportChartTest {

    /**
     * Computed once when the class loads, in the same date form that postReport and getDays take
     * here; a run that crosses midnight would seed and query different days.
     */
    private static final String TODAY = Utility.getDateYYYYMMDD(System.currentTimeMillis());

    @Test
    public void aReportOfThisWeekIsShownEditedAndDeleted() throws Exception {
        FragmentReports reports = logInAsWorker();
        // Seeds a 6-hour report on project 13 for today with work text "Trall", which the chart
        // for this week must show.
        TestHost.restJson("postReport", "project=13&hours=6&doneWork=Trall&date=" + TODAY);
        FragmentContainerActivity chart = openChart(reports);
        RecyclerView list = chart.findViewById(R.id.recyclerView);
        TestHost.await(() -> TestHost.textOf(list).contains("Trall"));

        // A work report's edit icon must start editor 13.
        FragmentContainerActivity edit = openEditor(chart, row(list, "Trall"), 13);
        ((EditText) edit.findViewById(R.id.edtTimmer)).setText("7");
        ((EditText) edit.findViewById(R.id.edtWorkPerformed)).setText("Trall och trappa");
        TestHost.click(edit.findViewById(R.id.relViewSaveTime));
        TestHost.await(edit::isFinishing);
        // The saved 7 hours read back from the server; the delta 0 demands an exact match.
        assertEquals(7, serverDay(TODAY, "Trall och trappa").get("hours").getAsDouble(), 0);
        // Saving the edit leaves subsistenceDay at "0" rather than setting an allowance.
        assertEquals("0", serverDay(TODAY, "Trall och trappa").get("subsistenceDay").getAsString()); // no allowance stays none
        // The editor's result is handed back to the chart by hand so the chart reloads and shows
        // the new work text.
        shadowOf(chart).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TestHost.await(() -> TestHost.textOf(list).contains("Trall och trappa"));

        TestHost.click(row(list, "Trall och trappa").findViewById(R.id.imgDelete));
        TestHost.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // After the positive button confirms deletion, no row may contain "Trall", which also
        // covers "Trall och trappa".
        TestHost.await(() -> !TestHost.textOf(list).contains("Trall"));
        // serverDay returns null when neither days nor leaveDays holds the text, which is how the
        // deletion is confirmed.
        assertNull(serverDay(TODAY, "Trall och trappa"));
    }

    @Test
    public void aLeaveReportIsEditedInTheLeaveEditor() throws Exception {
        FragmentReports reports = logInAsWorker();
        // The report with project 902 and text "Sjuk" is listed as leave, so its row starts the
        // leave editor 22.
        TestHost.restJson("postReport", "project=902&hours=8&doneWork=Sjuk&date=" + TODAY);
        FragmentContainerActivity chart = openChart(reports);
        RecyclerView list = chart.findViewById(R.id.recyclerView);
        TestHost.await(() -> TestHost.textOf(list).contains("Sjuk"));

        FragmentContainerActivity edit = openEditor(chart, row(list, "Sjuk"), 22);
        ((EditText) edit.findViewById(R.id.edtTimmer)).setText("4");
        TestHost.click(edit.findViewById(R.id.relViewSaveTime));

        TestHost.await(edit::isFinishing);
        assertEquals(4, serverDay(TODAY, "Sjuk").get("hours").getAsDouble(), 0);
    }

    @Test
    public void anAttestedReportIsNotChangedAndTheEditorSaysWhy() throws Exception {
        FragmentContainerActivity chart = openChart(logInAsWorker());
        // the seeded reports: week 23 of 2024
        pickNumber(chart.findViewById(R.id.txtYear), 2024);
        // The week is picked through the same number dialog as the year; the list then shows the
        // seeded reports of that week.
        pickNumber(chart.findViewById(R.id.txtWeek), 23);
        RecyclerView list = chart.findViewById(R.id.recyclerView);
        TestHost.await(() -> TestHost.textOf(list).contains("Reglade väggar plan 2"));

        FragmentContainerActivity edit = openEditor(chart, row(list, "Reglade väggar plan 2"), 13);
        ((EditText) edit.findViewById(R.id.edtTimmer)).setText("10");
        TestHost.click(edit.findViewById(R.id.relViewSaveTime));

        // The refusal arrives asynchronously, so the test polls for an alert beginning
        // "Tidrapporten är attester".
        TestHost.await(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("Tidrapporten är attester"));
        assertFalse(edit.isFinishing());
        // The attested report still holds "8" hours on 2024-06-03, so the refused save changed
        // nothing.
        assertEquals("8", serverDay("2024-06-03", "Reglade väggar plan 2").get("hours").getAsString());
    }

    private static FragmentReports logInAsWorker() throws Exception {
        return TestHost.timeReportPage("snickare@buildsite.example", "snickare123", FragmentReports.class);
    }

    /** The weekly report as the report page's "show reported time" opens it: this week. */
    private static FragmentContainerActivity openChart(FragmentReports reports) {
        // The "show reported time" button must start screen 12, checked from the recorded intent
        // before the chart is built.
        TestHost.click(reports.getActivity().findViewById(R.id.relShowOnReportTime));
        Intent intent = TestHost.nextStarted(reports.getActivity());
        assertEquals(12, intent.getIntExtra("fragment", 0));
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
    }

    /**
     * Taps the field, sets the NumberPicker in the latest dialog to the value and presses its OK
     * text.
     */
    private static void pickNumber(View field, int value) {
        TestHost.click(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker)).setValue(value);
        TestHost.click(picker.findViewById(R.id.txtOk));
    }

    /** Taps the row's edit icon and opens the editor the chart starts (FCA 13, or 22 for leave). */
    private static FragmentContainerActivity openEditor(FragmentContainerActivity chart, View row, int fragment) {
        TestHost.click(row.findViewById(R.id.imgEdit));
        // The main looper is advanced 300 ms before the started intent is read, so a start queued
        // within that delay after the tap is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent intent = TestHost.nextStarted(chart);
        assertEquals(fragment, intent.getIntExtra("fragment", 0));
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
    }

    /**
     * Only attached children are scanned, so a row scrolled out of view is not found; the first
     * match wins.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestHost.textOf(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The logged-in user's report of the day with that work text on the stand-in, work or leave, or null. */
    private static JsonObject serverDay(String date, String doneWork) throws Exception {
        // Equal from and to dates limit getDays to that single day.
        JsonObject result = TestHost.restJson("getDays", "from=" + date + "&to=" + date).getAsJsonObject("result");
        // Work days are searched before leave days and the first row with the exact text is
        // returned.
        for (String kind : new String[]{"days", "leaveDays"}) {
            for (JsonElement e : result.getAsJsonArray(kind)) {
                if (e.getAsJsonObject().get("doneWork").getAsString().equals(doneWork)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
