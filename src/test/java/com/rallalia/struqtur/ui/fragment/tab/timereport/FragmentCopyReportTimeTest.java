/*
 * Drives the clock page of the time-report tabs through start, pause, start and stop on one
 * project, then checks what the local database logged. It then checks that saving copies the timed
 * total into the first row of the sibling report page, and that sending that report clears the
 * clock's log and brings the stored report to status 3. The worked time is recomputed from the
 * logged start times, so the test relies on one log entry per button tap, in tap order.
 */
package com.rallalia.struqtur.ui.fragment.tab.timereport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.customview.TimeReportView;
import com.rallalia.struqtur.modelclass.activitylog.ClsLog;
import com.rallalia.struqtur.modelclass.activitylog.ClsProjectLog;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en") // the clock's button labels are its log words (Start, Paus, Stopp) in every language
public class FragmentCopyReportTimeTest {

    @Test
    public void timedWorkIsCopiedIntoAReportAndTheClockIsClearedOnSave() throws Exception {
        FragmentCopyReportTime clock = TestHost.timeReportPage(FragmentCopyReportTime.class);
        Activity tabs = clock.getActivity();
        // The clock's tab is shown first, and the fragment's view is read only after this tap.
        TestHost.click(tabs.findViewById(R.id.txtCopyReport));
        View page = clock.getView();

        TestHost.click(page.findViewById(R.id.frmProjectSelect));
        TestHost.pick(tabs, "Altanbygge Gran");
        TestHost.click(page.findViewById(R.id.txtStart));
        // The pause is logged at least 100 ms after the first start, so the first running span is
        // not zero.
        Thread.sleep(100);
        // Before each button the project is picked again; pause, start and stop are tapped in the
        // order the log assertion below expects.
        for (int button : new int[]{R.id.txtPause, R.id.txtStart, R.id.txtStop}) {
            TestHost.click(page.findViewById(R.id.frmProjectSelect));
            TestHost.pick(tabs, "Altanbygge Gran");
            TestHost.click(page.findViewById(button));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the totals are summed a second later

        List<ClsProjectLog> logged = StruqturApp.database.getProjects(null);
        // A single project log holding all four entries shows that picking the same project again
        // added to its log instead of opening another.
        assertEquals(1, logged.size());
        assertEquals("13", logged.get(0).getClsProjectResult().getId());
        List<ClsLog> logs = logged.get(0).getClsLogs();
        assertEquals(List.of("start", "paus", "start", "stopp"), logs.stream().map(ClsLog::getActivity).collect(Collectors.toList()));
        long started = logs.get(0).getStartTime();
        // The two running spans are summed and the paused span is left out: with entries at 0,
        // 100, 150 and 400 ms this gives (100 − 0) + (400 − 150) = 350 ms.
        long worked = logs.get(1).getStartTime() - started + logs.get(3).getStartTime() - logs.get(2).getStartTime();

        // choosing the project's row hands its total to the report page
        TestHost.click(page.findViewById(R.id.txtSave));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        TestHost.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The report page is a sibling under the same parent fragment. The loop keeps the last
        // FragmentReports it finds, and reports stays null if there is none, which fails on the
        // next use.
        FragmentReports reports = null;
        for (Fragment f : clock.getParentFragment().getChildFragmentManager().getFragments()) {
            reports = f instanceof FragmentReports ? (FragmentReports) f : reports;
        }
        TimeReportView row = (TimeReportView) reports.getLinContainer().getChildAt(0);
        assertEquals("13", row.getProject().getId());
        // Only the day the clock was started is selected, in the format Utility.getDateYYYYMMDD
        // gives.
        assertEquals(List.of(Utility.getDateYYYYMMDD(started)), row.getSelectedDates());
        // The hours field must hold exactly the text Utility.getHours makes from the worked
        // milliseconds.
        assertEquals(Utility.getHours(worked), ((EditText) row.findViewById(R.id.edtTimmer)).getText().toString());

        ((EditText) row.findViewById(R.id.edtWorkPerformed)).setText("Stolpar gjutna");
        TestHost.click(tabs.findViewById(R.id.relViewSaveTime));
        // Once the clock's logs are cleared, getProjects gives null rather than an empty list.
        assertNull(StruqturApp.database.getProjects(null));
        // The upload completes later, so the status is awaited instead of asserted at once.
        TestHost.await(() -> StruqturApp.database.getTimeReportStoredData(Utility.getUserName()).get(0).getStatus() == 3);
    }
}
