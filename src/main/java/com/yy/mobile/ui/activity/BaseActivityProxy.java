/*
 * Wraps the current activity for GlobalActivityManager, holding it weakly together with the class
 * of the activity that was current before it. When the update core reports a forced update,
 * onCreate sends the user to the main activity with an update flag. It skips this while the
 * permission bridge activity is the current one.
 */
package com.yy.mobile.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.yy.mobile.plugin.homeapi.store.HomePageStore;
import com.yy.mobile.util.activity.ActUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.garvato.core.CoreFactory;
import com.garvato.core.updateversion.IUpdateVersionCore;

import java.lang.ref.WeakReference;

class BaseActivityProxy {

    private static final String TAG = "BaseActivityProxy";

    /**
     * 当前的Activity实例
     */
    @NonNull
    private final WeakReference<Activity> mActivityRef;
    /**
     * 当前Activity的上一个页面
     */
    private final Class<? extends Activity> mLastActivityClass;

    /**
     * lastActivityClass is null when no earlier activity was known to the manager.
     */
    BaseActivityProxy(@NonNull Activity activity, Class<? extends Activity> lastActivityClass) {
        mActivityRef = new WeakReference<>(activity);
        mLastActivityClass = lastActivityClass;
    }

    public Activity getActivity() {
        return mActivityRef.get();
    }

    Class<? extends Activity> getLastActivityClass() {
        return mLastActivityClass;
    }

    public void onCreate() {
        if (CoreFactory.getCore(IUpdateVersionCore.class).isForceUpdate()) { //　大版本更新，强制跳到主界面，显示更新引导
            if (!isPermissionAct()) { // 不在第三方权限界面
                MLog.info(TAG, "is force update");
                Activity currentAct = mActivityRef.get();
                // The intent is only sent while ActUtils still reports the activity as valid.
                if (ActUtils.INSTANCE.checkContextValid(currentAct)) {
                    Intent intent = new Intent(currentAct, HomePageStore.INSTANCE.getState().getMainActivityClass());
                    // CLEAR_TOP together with SINGLE_TOP brings an existing main activity forward
                    // and closes the activities above it, instead of starting another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("MAIN_UPDATE_ID", true);
                    CoreApiManager.getInstance()
                            .getApi(NavigationUtilApi.class)
                            .slideStartActivity(currentAct, intent);
                }
            }
        }
    }

    private boolean isPermissionAct() {
        String currentActName = getActivity().getClass().getName();
        return (currentActName.equals("com.yanzhenjie.permission.bridge.BridgeActivity"));
    }
}
