/*
 * Exercises the report page of the time-report tabs. Each test fills a row with project, dates,
 * hours and work text, taps save, and checks the result in the local database, in the reports the
 * server reached through TestHost holds, or on screen. The four cases are a two-day report, two
 * rows with different projects, saving with no network, and a report that is refused. Helpers
 * build a filled first row, add a date through the calendar screen that the row starts, and walk a
 * view tree to find calendar days. The server's held reports outlive a test, so one test removes
 * what it added.
 */
package com.rallalia.struqtur.ui.fragment.tab.timereport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.customview.TimeReportView;
import com.rallalia.struqtur.modelclass.timereport.ClsDbTimeReport;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentReportsTest {

    /**
     * The work text picks out this class's reports from all those the server holds, in reported()
     * and in the offline check.
     */
    private static final String WORK = "Altanbräder lagda";

    @Test
    public void reportingHoursForTwoDaysPostsOneReportPerDay() throws Exception {
        FragmentReports reports = TestHost.timeReportPage(FragmentReports.class);
        Activity tabs = reports.getActivity();
        TimeReportView row = (TimeReportView) reports.getLinContainer().getChildAt(0);
        TestHost.click(row.findViewById(R.id.frmProjectSelect));
        TestHost.pick(tabs, "Altanbygge Gran");

        // today is chosen already; yesterday is added in the date picker
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        addDate(row, yesterday);

        ((EditText) row.findViewById(R.id.edtTimmer)).setText("7.5");
        ((EditText) row.findViewById(R.id.edtWorkPerformed)).setText(WORK);
        // With two dates selected, saving sends one report per day, and each carries the full 7.5
        // hours, as reported() checks.
        TestHost.click(tabs.findViewById(R.id.relViewSaveTime));

        // both reports are marked uploaded (status 3) in the local history once the stand-in has them
        TestHost.await(() -> StruqturApp.database.getTimeReportStoredData(Utility.getUserName()).stream()
                .filter(stored -> stored.getStatus() == 3).count() == 2);
        // reported() sorts the ISO dates as strings, which also orders them by day, so yesterday
        // comes first.
        assertEquals(List.of(yesterday, today), reported(yesterday, today));
        assertEquals("Tidrapporten är sparad", ShadowToast.getTextOfLatestToast());
        // the form is cleared for the next report
        assertEquals("", row.getComments());
    }

    @Test
    public void eachRowKeepsTheProjectPickedForIt() throws Exception {
        String work = "Trall lagd på två projekt";
        // The first row gets 4 hours and the project with id 13, which the final assertion expects
        // as "13 4.00".
        TimeReportView first = filledRow("4");
        ((EditText) first.findViewById(R.id.edtWorkPerformed)).setText(work);
        Activity tabs = (Activity) first.getContext();
        // Tapping add report appends a second row to the same container, which is read back as
        // child 1.
        TestHost.click(first.findViewById(R.id.relAddReport));
        TimeReportView second = (TimeReportView) ((ViewGroup) first.getParent()).getChildAt(1);
        TestHost.click(second.findViewById(R.id.frmProjectSelect));
        TestHost.pick(tabs, "Stambyte Brf Solsidan");
        // An operation is picked on the second row only.
        TestHost.click(second.findViewById(R.id.frmProjectOperation));
        TestHost.pick(tabs, "Avisera boende");
        ((EditText) second.findViewById(R.id.edtTimmer)).setText("3");

        addDate(second, LocalDate.now().toString());

        TestHost.click(tabs.findViewById(R.id.relViewSaveTime));

        TestHost.await(() -> StruqturApp.database.getTimeReportStoredData(Utility.getUserName()).stream()
                .filter(stored -> stored.getStatus() == 3).count() == 2);
        List<String> saved = new ArrayList<>();
        // TestHost.held gives the server's stored days as maps. Only days with this test's work
        // text are kept, each turned into "project hours".
        for (Map<String, Object> day : TestHost.held("days")) {
            if (work.equals(day.get("doneWork"))) {
                saved.add(day.get("projectId") + " " + day.get("hours"));
            }
        }
        // the stand-in's reports as they were, for the other tests
        TestHost.held("days").removeIf(day -> work.equals(day.get("doneWork")));
        // Sorting makes the check independent of upload order. Hours come back with two decimals,
        // so 3 becomes 3.00.
        saved.sort(null);
        assertEquals(List.of("12 3.00", "13 4.00"), saved);
    }

    @Test
    public void withoutAConnectionTheReportWaitsInTheTimeReportTable() throws Exception {
        TimeReportView row = filledRow("6");
        // Clearing both the wifi and the mobile network info leaves no connection, so saving
        // stores the report as pending instead of sending it.
        ConnectivityManager cm = (ConnectivityManager) row.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);

        TestHost.click(((Activity) row.getContext()).findViewById(R.id.relViewSaveTime));

        // endsWith allows any text the app puts ahead of the offline message.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(row.getContext().getString(R.string.msg_stored_to_offline)));
        // The pending table holds one row for the one selected date, and the hours are kept as
        // typed ("6"), not formatted.
        List<ClsDbTimeReport> stored = StruqturApp.database.getTimeReportPendingData(Utility.getUserName());
        assertEquals(1, stored.size());
        assertEquals("13", stored.get(0).getProjectId());
        assertEquals(Utility.getDateYYYYMMDD(System.currentTimeMillis()), stored.get(0).getDate());
        assertEquals("6", stored.get(0).getHours());
        assertEquals(WORK, stored.get(0).getDoneWork());
    }

    @Test
    public void aRefusedReportShowsTheServersReasonAndKeepsTheForm() throws Exception {
        // The hours are left empty, and the work text and project must survive the refusal.
        TimeReportView row = filledRow("");

        TestHost.click(((Activity) row.getContext()).findViewById(R.id.relViewSaveTime));

        // The alert appears only after the reply arrives, so its message is polled until it begins
        // with the expected text.
        TestHost.await(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("Ange datum och antal timmar"));
        assertEquals(WORK, row.getComments());
        assertEquals("13", row.getProject().getId());
    }

    /** The sorted dates of the stand-in's reports of the day range with our work text, each checked for project and hours. */
    private static List<String> reported(String from, String to) throws Exception {
        List<String> dates = new ArrayList<>();
        // Asks the server's getDays for the from–to range and walks result.days. Every day with
        // this work text must carry project id 13 and exactly 7.5 hours (delta 0).
        for (JsonElement e : TestHost.restJson("getDays", "from=" + from + "&to=" + to).getAsJsonObject("result").getAsJsonArray("days")) {
            JsonObject day = e.getAsJsonObject();
            if (day.get("doneWork").getAsString().equals(WORK)) {
                assertEquals("13", day.get("projectId").getAsString());
                assertEquals(7.5, day.get("hours").getAsDouble(), 0);
                dates.add(day.get("date").getAsString());
            }
        }
        dates.sort(null);
        return dates;
    }

    /** The first report row of a logged-in admin, with project Altanbygge Gran, today, the hours and work done. */
    /** Taps the row's date icon, picks the day in the date screen it opens and hands that back. */
    private static void addDate(TimeReportView row, String date) {
        Activity tabs = (Activity) row.getContext();
        TestHost.click(row.findViewById(R.id.imgAddDate));
        // The date icon starts a separate activity. It is built here from the same intent so its
        // calendar can be tapped, and its result is handed back with receiveResult, because
        // Robolectric does not pass it between the two activities.
        Intent datesIntent = TestHost.nextStarted(tabs);
        FragmentContainerActivity dates = Robolectric.buildActivity(FragmentContainerActivity.class, datesIntent).setup().get();
        clickDay(dates.findViewById(R.id.calendarView), date);
        TestHost.click(dates.findViewById(R.id.imgDone));
        shadowOf(tabs).receiveResult(datesIntent, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
    }

    /**
     * Opens a fresh report page and fills its first row. The hours may be an empty string, which
     * the refusal test uses.
     */
    private static TimeReportView filledRow(String hours) throws Exception {
        FragmentReports reports = TestHost.timeReportPage(FragmentReports.class);
        TimeReportView row = (TimeReportView) reports.getLinContainer().getChildAt(0);
        TestHost.click(row.findViewById(R.id.frmProjectSelect));
        TestHost.pick(reports.getActivity(), "Altanbygge Gran");
        ((EditText) row.findViewById(R.id.edtTimmer)).setText(hours);
        ((EditText) row.findViewById(R.id.edtWorkPerformed)).setText(WORK);
        return row;
    }

    /** Taps the calendar day with the given yyyy-MM-dd date, paging back a month if needed. */
    private static void clickDay(View calendar, String date) {
        // Two passes are made: the month on show, then the previous month after tapping the back
        // arrow. On the first day of a month, yesterday is found only on the second pass.
        for (int page = 0; page < 2; page++) {
            List<View> views = all(calendar);
            for (View v : views) {
                // Day views are recognised by a CalendarDay tag and must be enabled. The tag's
                // date is formatted like the wanted string before the two are compared.
                if (v.getTag() instanceof CalendarDay && v.isEnabled()
                        && Utility.getDateYYYYMMDD(((CalendarDay) v.getTag()).getDate().getTime()).equals(date)) {
                    v.performClick();
                    return;
                }
            }
            for (View v : views) {
                // The previous-month arrow is found by its single left angle quote label.
                if (v instanceof TextView && ((TextView) v).getText().toString().equals("\u2039")) {
                    v.performClick();
                }
            }
        }
        // Neither page holds an enabled day with that date.
        throw new AssertionError("no day " + date);
    }

    private static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        // Breadth-first walk that includes the root: the list grows while it is read, so each
        // group's children are appended and visited later.
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int c = 0; c < group.getChildCount(); c++) {
                    views.add(group.getChildAt(c));
                }
            }
        }
        return views;
    }
}
