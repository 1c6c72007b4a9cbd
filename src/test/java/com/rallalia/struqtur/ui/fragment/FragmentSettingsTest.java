/*
 * Tests the settings screen (20), opened from the tab activity's settings menu item as the admin.
 * Choosing the first language stores pref_language 1, restarts the screen in Swedish, and makes
 * back restart the tabs. Toggling the clock-out reminder schedules one RTC_WAKEUP alarm to
 * AlarmReceiver, first at 17:00 and then at a picked time, and a second toggle clears it. A time
 * just after midnight is stored and shown with a two-digit hour when the screen opens again.
 * assertAt computes the expected next occurrence of a clock time.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.alarmmanager.AlarmReceiver;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentSettingsTest {

    /**
     * Earlier starts are cleared so the next started activity read below is the one the settings
     * menu item launched.
     */
    private static FragmentContainerActivity openSettings() throws Exception {
        TabActivity tabs = TestHost.openTabs(TestHost.ADMIN, "admin123");
        shadowOf(tabs).clearNextStartedActivities();
        TestHost.click(tabs.imgSetting);
        TestHost.pickMenuItem(R.id.settings);
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        // The default of -1 makes a missing "fragment" extra fail the check instead of matching a
        // real screen number.
        assertEquals(20, intent.getIntExtra("fragment", -1));
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
    }

    @Test
    public void choosingALanguageReloadsTheScreensInIt() throws Exception {
        FragmentContainerActivity settings = openSettings();
        TestHost.click(settings.findViewById(R.id.txtLanguage));
        // Item 0 of the language dialog is Svenska; choosing it stores 1 in pref_language and
        // restarts the screen.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);  // Svenska

        assertEquals(1, StruqturApp.preferenceData.getIntValueFromKey("pref_language"));
        // The settings screen finishes and starts itself again with the same intent, which is then
        // built to read the Swedish texts.
        assertTrue(settings.isFinishing());
        Intent again = shadowOf(settings).getNextStartedActivity();
        FragmentContainerActivity swedish = Robolectric.buildActivity(FragmentContainerActivity.class, again).setup().get();
        assertEquals("Svenska", ((TextView) swedish.findViewById(R.id.txtLanguage)).getText().toString());
        assertEquals("Inställningar", ((TextView) swedish.findViewById(R.id.txtTitle)).getText().toString());

        // back reloads the tabs in the new language
        swedish.onBackPressed();
        // Back from the relaunched settings starts TabActivity anew rather than returning to the
        // old tabs.
        assertEquals(TabActivity.class.getName(), shadowOf(swedish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theClockOutReminderIsScheduledAtTheChosenTimeAndCancelled() throws Exception {
        FragmentContainerActivity settings = openSettings();
        // an open attendance report, cached as the attendance screen does when stamping in
        StruqturApp.preferenceData.setValue("cache_not_closed_report",
                "{\"attendanceId\":\"77\",\"project\":\"1\",\"startTime\":\"2026-12-14 07:00:00\"}");
        // The open report and its project name are cached before the checkbox is tapped, so the
        // reminder sees a report that is not closed when it schedules.
        StruqturApp.preferenceData.setValue("cache_not_closed_project_name", "Villa Ek");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));

        TestHost.click(settings.findViewById(R.id.chkNotification));
        assertTrue(StruqturApp.preferenceData.getBooleanValueFromKey("enable_personaliger_notification"));
        // Exactly one alarm exists right after enabling, at the default 17:00 checked below.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertAt(17, 0, alarm.getTriggerAtMs());
        // The saved intent inside the alarm's PendingIntent names AlarmReceiver with action
        // SHOW_CLOCKOUT_REMINDER.
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), reminder.getComponent().getClassName());
        assertEquals("SHOW_CLOCKOUT_REMINDER", reminder.getAction());

        TestHost.click(settings.findViewById(R.id.txtTime));
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestDialog();
        picker.updateTime(15, 45);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // The time is stored as minutes since midnight: 15 * 60 + 45 = 945.
        assertEquals(15 * 60 + 45, StruqturApp.preferenceData.getIntValueFromKey("time_for_notification"));
        assertEquals("15:45", ((TextView) settings.findViewById(R.id.txtTime)).getText().toString());
        // Picking a new time leaves one alarm, so the earlier 17:00 alarm was replaced, not kept
        // alongside.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertAt(15, 45, alarms.peekNextScheduledAlarm().getTriggerAtMs());

        TestHost.click(settings.findViewById(R.id.chkNotification));
        // The second tap turns the reminder off and cancels the alarm.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aReminderJustAfterMidnightReadsSoWhenTheSettingsReopen() throws Exception {
        FragmentContainerActivity settings = openSettings();
        TestHost.click(settings.findViewById(R.id.txtTime));
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestDialog();
        // 00:25 is stored as 25 minutes; the reopened screen must still print the hour as "00".
        picker.updateTime(0, 25);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();

        // A fresh screen built from the same intent reads the stored minutes rather than the
        // picker's state.
        FragmentContainerActivity again = Robolectric.buildActivity(FragmentContainerActivity.class, settings.getIntent()).setup().get();
        assertEquals("00:25", ((TextView) again.findViewById(R.id.txtTime)).getText().toString());
    }

    /** The alarm is at hour:minute, today if that is still ahead, else tomorrow. */
    private static void assertAt(int hour, int minute, long at) {
        // Builds the expected time in the default zone with seconds and milliseconds zeroed. If
        // that is not after now it moves one day on: at 18:00, a 17:00 alarm is expected tomorrow.
        // Comparing Date.toString ignores milliseconds.
        Calendar expected = Calendar.getInstance();
        expected.set(Calendar.HOUR_OF_DAY, hour);
        expected.set(Calendar.MINUTE, minute);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        if (expected.getTimeInMillis() <= System.currentTimeMillis()) {
            expected.add(Calendar.DAY_OF_MONTH, 1);
        }
        assertEquals(expected.getTime().toString(), new java.util.Date(at).toString());
    }
}
