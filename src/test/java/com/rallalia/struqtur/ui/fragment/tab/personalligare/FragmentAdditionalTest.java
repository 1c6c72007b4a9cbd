/*
 * Runs the Personalliggare attendance flow as a worker: pick a project, stamp in, stamp out with a
 * comment, then accept the offer to copy the report into a time report. Each stage is checked in
 * three places: the fragment's views, the attendance replies read through TestHost.rest, and the
 * shadow AlarmManager that holds the clock-out reminder. The reminder preference is switched on
 * before TabActivity is built. The main looper is idled before button clicks so queued work from
 * the previous step has run. A second test opens the report list through TestHost.container
 * without handing it a list.
 */
package com.rallalia.struqtur.ui.fragment.tab.personalligare;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentAdditionalTest {

    @Test
    public void stampInOnAProjectSetsTheReminderThenStampOutClosesTheReport() throws Exception {
        // Switched on before the activity exists, because the alarm checks after stamping in
        // depend on this flag.
        StruqturApp.preferenceData.setBooleanValue("enable_personaliger_notification", true);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class,
                TestHost.logIn("snickare@buildsite.example", "snickare123")).setup().get();
        // the home grid's Personalliggare item (the second module)
        tab.onClick(1);
        // Idling lets the fragment change started by the click commit, so getFragment returns a
        // fragment with a view.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentPersonalligare personalligare = (FragmentPersonalligare) tab.getTabPagerAdapter().getFragment("FragmentPersonalligare");
        // a worker gets no Delning page
        assertEquals(View.GONE, personalligare.getView().findViewById(R.id.txtDelning).getVisibility());
        // The first child fragment is taken as the stamping screen, so the order of the child
        // fragments matters.
        Fragment additional = personalligare.getChildFragmentManager().getFragments().get(0);
        View screen = additional.getView();

        screen.findViewById(R.id.frmProjectSelect).performClick();
        TestHost.pick(tab, "Altanbygge Gran");
        // The selection text joins the project's true id and its name with a comma, here "SE13,
        // Altanbygge Gran".
        assertEquals("SE13, Altanbygge Gran", ((TextView) screen.findViewById(R.id.txtProjectSelect)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.relStart).performClick();
        // The preference is awaited before the server is queried because stamping in completes
        // asynchronously.
        TestHost.await(() -> StruqturApp.preferenceData.getBooleanValueFromKey("is_timer_schedule"));
        String open = TestHost.rest("GetNotClosedAttendanceReport");
        // The open report refers to the project by its numeric id 13, the same project shown as
        // SE13.
        assertTrue(open, open.contains("\"project\":\"13\""));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) tab.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm reminder = alarms.getNextScheduledAlarm();
        assertEquals("SHOW_CLOCKOUT_REMINDER", shadowOf(reminder.operation).getSavedIntent().getAction());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(reminder.triggerAtTime);
        // Only hour and minute are compared, so the trigger's date does not matter. The reminder
        // must fall at 17:00 local time.
        assertEquals("17:00", String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));

        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.relStop).performClick();
        // Stop does not save at once. It reveals the comment area, and after it no alarm may
        // remain scheduled.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linCommenter).getVisibility());
        assertNull(alarms.getNextScheduledAlarm());
        ((EditText) screen.findViewById(R.id.edtComment)).setText("Byggde altan");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.txtSaveTime).performClick();
        TestHost.await(() -> "Du är utstämplad".equals(ShadowToast.getTextOfLatestToast()));
        // After saving, no report is open ("result":null), and the finished report carries the
        // comment.
        assertTrue(TestHost.rest("GetNotClosedAttendanceReport").contains("\"result\":null"));
        assertTrue(TestHost.rest("GetAttendanceReports").contains("Byggde altan"));
        // the latest reports below the buttons now begin with it
        RecyclerView latest = screen.findViewById(R.id.recyclerView);
        // The new report must be child row 0, so the latest list is expected to show the newest
        // report first.
        TestHost.await(() -> latest.getChildCount() > 0 && TestHost.row(latest, "Byggde altan") == latest.getChildAt(0));

        // offered to copy into a time report: the Tidrapport row gets the project and the comment
        String offer = tab.getString(R.string.msg_copy_to_time_report);
        // The copy offer may appear after the stamp-out toast, so its dialog is awaited by its
        // message text instead of being read at once.
        TestHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && offer.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View timeReport = tab.getTabPagerAdapter().getFragment("TimeReportFragment").getView();
        ArrayList<View> project = new ArrayList<>(), comment = new ArrayList<>();
        // Each text must appear exactly once on the time report, so a missing or duplicated row
        // fails the test.
        timeReport.findViewsWithText(project, "SE13, Altanbygge Gran", View.FIND_VIEWS_WITH_TEXT);
        timeReport.findViewsWithText(comment, "Byggde altan", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, project.size());
        assertEquals(1, comment.size());
    }

    /** The report list opened before the latest reports have loaded fetches them all itself. */
    @Test
    public void theReportListOpenedWithoutAListShowsTheStoredReports() throws Exception {
        TestHost.logIn("snickare@buildsite.example", "snickare123");
        // The second argument is null, so no list is handed in. The test passes when TestHost.row
        // finds a stored report with that timestamp.
        FragmentContainerActivity list = TestHost.container(24, null);
        TestHost.row(list.findViewById(R.id.recyclerView), "2024-06-03 06:55:00");
    }
}
