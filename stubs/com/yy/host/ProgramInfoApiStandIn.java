// Host stand-in (the host hands this API in): opens the system's pages in place of the host's own screens.
package com.yy.host;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi;

/**
 * Of the six methods, only showPushSettingActivity starts a screen; the other five log their
 * arguments and do nothing else, in place of the host's own screens.
 */
public class ProgramInfoApiStandIn extends ProgramInfoApi {

    private static final String TAG = "ProgramInfoApiStandIn";

    @Override
    public void getAnchorNickNameByIM(long sid) {
        MLog.info(TAG, "getAnchorNickNameByIM sid=%d", sid);
    }

    @Override
    public void showProfileActivity(Context context, long uid, int defaultTabIndex, boolean mobileLive) {
        MLog.info(TAG, "showProfileActivity uid=%d tab=%d", uid, defaultTabIndex);
    }

    /** The host's push settings screen: here, the system's notification settings of this app. */
    @Override
    public void showPushSettingActivity(Context context) {
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                : new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void showUserGalleryActivity(Context context, long uid) {
        MLog.info(TAG, "showUserGalleryActivity uid=%d", uid);
    }

    @Override
    public void showUserReplayActivity(Context context, long uid) {
        MLog.info(TAG, "showUserReplayActivity uid=%d", uid);
    }

    @Override
    public void showUserDuanpaiActivity(Context context, long uid) {
        MLog.info(TAG, "showUserDuanpaiActivity uid=%d", uid);
    }
}
