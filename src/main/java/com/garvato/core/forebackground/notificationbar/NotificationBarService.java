/*
 * Static startService and stopService control the service through the app context held by
 * BasicConfig. A bound caller reaches the instance through the binder and calls
 * startServiceForeground with an id and notification, then stopServiceForeground to drop them.
 */
package com.garvato.core.forebackground.notificationbar;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

/**
 * A started service that keeps the process in the foreground while the notification bar shows: the bar
 * is its foreground notification. Bound callers get its NotificationBarServiceBinder.
 */
public class NotificationBarService extends Service {

    private static final String TAG = "NotificationBarService";

    private final NotificationBarServiceBinder mBinder = new NotificationBarServiceBinder(this);

    public static void startService() {
        Context context = BasicConfig.getInstance().getAppContext();
        context.startService(new Intent(context, NotificationBarService.class));
    }

    public static void stopService() {
        Context context = BasicConfig.getInstance().getAppContext();
        context.stopService(new Intent(context, NotificationBarService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, possibly with a
        // null intent; the intent is never read here, so null is harmless.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void startServiceForeground(int id, Notification notification) {
        MLog.info(TAG, "startServiceForeground id:" + id);
        startForeground(id, notification);
    }

    public void stopServiceForeground() {
        MLog.info(TAG, "stopServiceForeground");
        // Passing true also removes the foreground notification, not just the foreground state.
        stopForeground(true);
    }
}
