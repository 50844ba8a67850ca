package com.yy.mobile.ui.notify;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

/**
 * The system's notification permission of this app.
 */
public class NotificationsUtils {

    private static final String TAG = "NotificationsUtils";

    public static boolean isNotificationEnable() {
        return NotificationManagerCompat.from(BasicConfig.getInstance().getAppContext()).areNotificationsEnabled();
    }

    /** Whether this app's notifications show, and on Android 8+ those of the channel too. */
    public static boolean isNotificationEnable(String channelId) {
        if (!isNotificationEnable()) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        NotificationChannel channel = BasicConfig.getInstance().getAppContext()
                .getSystemService(NotificationManager.class).getNotificationChannel(channelId);
        return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    /** Whether the notification shade is dark (the night theme), so that its text must be light. */
    public static boolean isDarkNotificationBar(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Opens the system page where the user allows this app's notifications. */
    public static void toNotificationPermissionSetting(Activity activity) {
        if (activity == null) {
            MLog.warn(TAG, "toNotificationPermissionSetting: no activity");
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
