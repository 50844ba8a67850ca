/*
 * Hands out notification channel ids and makes sure each channel exists before its id is used.
 * Both public getters go through channel(). On Android 8 and later, channel() asks the
 * NotificationManager for the id and creates the channel, with its localized name and importance,
 * only when it is missing. On older versions it just returns the id, so callers can pass the id on
 * unconditionally.
 */
package com.yy.mobile;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.garvato.baseapi.R;

/**
 * The app's notification channels (Android 8+), each made on its first use.
 */
public class NotificationChannelManager {

    private static final String NOTIFY_BAR_CHANNEL_ID = "notify_bar";
    private static final String DEFAULT_CHANNEL_ID = "default";
    private static final NotificationChannelManager INSTANCE = new NotificationChannelManager();

    public static NotificationChannelManager getInstance() {
        return INSTANCE;
    }

    /** The channel of the resident date bar. */
    public String getNotifyBarChannelId(Context context) {
        return channel(context, NOTIFY_BAR_CHANNEL_ID, R.string.notify_bar_channel_name,
                NotificationManager.IMPORTANCE_LOW);
    }

    public String getDefaultNotificationChannelId(Context context) {
        return channel(context, DEFAULT_CHANNEL_ID, R.string.default_notification_channel_name,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    private static String channel(Context context, String id, int name, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Only a missing channel is created, so later calls each cost a single lookup.
            if (manager.getNotificationChannel(id) == null) {
                manager.createNotificationChannel(new NotificationChannel(id, context.getString(name), importance));
            }
        }
        return id;
    }
}
