/*
 * Schedules and cancels one wake-up alarm that sends a broadcast with action
 * "SHOW_CLOCKOUT_REMINDER" to AlarmReceiver. addAlarm packs AlarmOptions into a Bundle inside the
 * intent. Both methods build their PendingIntent from the same receiver class, action and request
 * code 498, and PendingIntent matching ignores extras, so cancelAlarm reaches the alarm that
 * addAlarm set.
 */
package com.rallalia.struqtur.alarmmanager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

public class AlarmHelper {
    private Context context;
    Resources resource;

    public AlarmHelper(Context context) {
        this.context = context;
        resource = context.getResources();
    }

    /**
     * offset is passed as an RTC_WAKEUP trigger time, so it must be wall-clock milliseconds since
     * the epoch, not a delay from now.
     */
    public boolean addAlarm(AlarmOptions options, long offset) {
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("options", options);
        alarmIntent.putExtra("bundle", bundle);
        alarmIntent.setAction("SHOW_CLOCKOUT_REMINDER");
        // FLAG_CANCEL_CURRENT drops any matching PendingIntent, so the new one carries these
        // options; an alarm set with an equal PendingIntent replaces the earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 498, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = getAlarmManager();
        // Below API 19 set() is still exact; from 19 it may be batched, so setExact is used; from
        // 23 setExactAndAllowWhileIdle also fires during Doze.
        if(Build.VERSION.SDK_INT < 19) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, offset, pendingIntent);
        }
        else if(Build.VERSION.SDK_INT < 23) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, offset, pendingIntent);
        }
        else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, offset, pendingIntent);
        }

        return true;
    }

    public boolean cancelAlarm(String projectName) {
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        alarmIntent.setAction("SHOW_CLOCKOUT_REMINDER");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 498, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = getAlarmManager();
        // If getSystemService returned null, cancel throws NullPointerException; that is logged
        // and reported as false.
        try {
            alarmManager.cancel(pendingIntent);
            return true;
        }
        catch(NullPointerException e) {
            Log.e("Alarm Helper", Log.getStackTraceString(e));
            return false;
        }
    }

    private AlarmManager getAlarmManager() {
        return (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    }

}
