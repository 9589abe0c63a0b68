/*
 * Posts a notification that opens a given intent when tapped, creating its channel on Android 8
 * and later. Each call takes a new id from a process-wide counter. That id serves as both the
 * notification id and the PendingIntent request code, so notifications don't replace each other
 * and their intents stay separate.
 */
package com.dorriza.dyzrg.ui.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorriza.dyzrg.R;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationUtils {
    private static final String CHANNEL = "push";
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    /** Posts a notification whose tap starts target. */
    public static void showNotification(Context context, Intent target, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Creating a channel whose id already exists doesn't add a second one, so this runs on
        // every call.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int id = NEXT_ID.incrementAndGet();
        PendingIntent pending = PendingIntent.getActivity(context, id, target,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        builder.setSmallIcon(R.drawable.ic_message)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
