/*
 * Checks the whole reminder path end to end: a reminder alarm is scheduled through AlarmHelper,
 * fired through Robolectric's shadow alarm manager, and the posted notification is inspected for
 * its channel, its text lines and the activity its tap opens. The test then starts that activity
 * while no user is logged in and expects it to finish and start the login screen instead.
 */
package com.rallalia.struqtur.alarmmanager;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.rallalia.struqtur.modelclass.timereport.ClsNoAttendanceReportResult;
import com.rallalia.struqtur.ui.activity.LoginActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void theReminderAlarmPostsANotificationThatOpensTheTabsForTheTimeReport() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AlarmOptions options = new AlarmOptions();
        options.setProjectName("Villa Ek");
        // The report is built from JSON with Gson, so its fields are set by their serialized
        // names; the start time given here must later appear in the notification's text lines.
        options.setClsNoAttendanceReportResult(new Gson().fromJson(
                "{\"attendanceId\":\"77\",\"project\":\"1\",\"startTime\":\"2026-12-14 07:00:00\"}", ClsNoAttendanceReportResult.class));
        // One minute ahead, so the alarm is scheduled rather than already due; the shadow fires it
        // directly below without advancing the clock.
        new AlarmHelper(app).addAlarm(options, System.currentTimeMillis() + 60_000);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Firing the alarm only queues the broadcast on the main looper; idling runs the receiver
        // so the notification exists before it is looked up.
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 101 is the id the receiver is expected to post under; any other id gives null and the
        // channel check fails.
        Notification reminder = shadowOf(notifications).getNotification(101);
        assertEquals("channel_reminder_clock_out", reminder.getChannelId());
        String lines = Arrays.toString(reminder.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES));
        assertTrue(lines, lines.contains("Villa Ek") && lines.contains("2026-12-14 07:00:00"));

        // The content intent can carry a back stack, and the last saved intent is the one shown on
        // top when the notification is tapped.
        Intent[] stack = shadowOf(reminder.contentIntent).getSavedIntents();
        Intent open = stack[stack.length - 1];
        assertEquals(TabActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("openTimeReport", false));

        // opened while logged out, the tabs hand over to the login
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class, open).setup().get();
        assertTrue(tabs.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }
}
