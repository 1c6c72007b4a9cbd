/*
 * Turns the alarm broadcast into a clock-out reminder notification. It reads AlarmOptions from the
 * "bundle" extra, puts the project name and the start time into inbox-style lines, and attaches a
 * tap action that opens TabActivity with "openTimeReport" set. On API 26+ it creates the
 * notification channel before posting, using the fixed id 101.
 */
package com.rallalia.struqtur.alarmmanager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.ui.activity.TabActivity;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * The same id is used for the builder and the channel. On API 26+ a notification is only shown
     * if a channel with its id exists.
     */
    private static final String CHANNEL_ID = "channel_reminder_clock_out";

    @Override
    public void onReceive(Context context, Intent intent) {

        // The null check below only covers a bundle that lacks "options". If the "bundle" extra
        // itself is missing, getBundleExtra returns null and this line throws.
        Bundle bundleExtra = intent.getBundleExtra("bundle");
        AlarmOptions mAlarmOptions = (AlarmOptions) bundleExtra.getSerializable("options");

        if(mAlarmOptions == null) {
            return;
        }
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        String[] events = new String[6];
        events[0] = new String(mAlarmOptions.getProjectName());
        // The second line joins a label with the report's start time. This requires the report
        // object in AlarmOptions to be set.
        events[1] = new String(context.getString(R.string.startid_) + " " +
                mAlarmOptions.getClsNoAttendanceReportResult().getStartTime());
        inboxStyle.setBigContentTitle(context.getString(R.string.label_Notitication_Title));

        for (String string : events) {
            inboxStyle.addLine(string);
        }

        // setAutoCancel removes the notification when it is tapped. The light, sound and vibrate
        // defaults apply before API 26; after that, the channel's settings govern.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(bm)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.label_Notitication_Title))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND |
                        Notification.DEFAULT_VIBRATE).setStyle(inboxStyle);

        Intent intentNotification = new Intent(context, TabActivity.class);
        // SINGLE_TOP delivers the intent to an existing TabActivity on top of the stack instead of
        // stacking another one.
        intentNotification.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        intentNotification.putExtra("openTimeReport", true);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // addParentStack adds the parent activities declared in the manifest, so Back from the
        // opened screen goes up through them.
        taskStackBuilder.addParentStack(TabActivity.class);
        taskStackBuilder.addNextIntent(intentNotification);
        // FLAG_ONE_SHOT lets the tap action fire once. CANCEL_CURRENT replaces any earlier
        // PendingIntent that uses request code 100.
        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(100, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.app_name);
            // Creating a channel whose id already exists only updates its name and description, so
            // running this on every alarm keeps the user's channel settings.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if(notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
                // The fixed id 101 makes a new reminder replace the shown one instead of adding a
                // second.
                notificationManager.notify(101, builder.build());
            }
        }
        else {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if(notificationManager != null) {
                notificationManager.notify(101, builder.build());
            }
        }

    }
}
