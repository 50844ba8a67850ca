/*
 * Tracks the current activity for the whole process by hooking lifecycle callbacks in init. The
 * current activity is stored in a BaseActivityProxy that also remembers the class of the previous
 * activity. Creation and resume make an activity current, destroying the current one clears it,
 * and creation also runs the proxy's forced-update check. Resume and pause of any activity other
 * than the splash screen post a page statistics report to a background executor. Each call to init
 * registers a new callback object.
 */
package com.yy.mobile.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.activity.ActLifecycleCallbacksEx;
import com.yy.mobile.util.activity.YYActivityLifeCallbackWrapper;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.garvato.core.CoreFactory;
import com.garvato.core.statistic.IHiidoStatisticCore;

/**
 * 管理全局Activity 比如当前Activity;
 */
public enum GlobalActivityManager {
    INSTANCE;

    private static final String TAG = "GlobalActivityManager";

    /**
     * Null when no activity is current. The proxy is replaced rather than changed, so the previous
     * class it carries is fixed when it is created.
     */
    private BaseActivityProxy mBaseActivityProxy;

    public void init(Application application) {
        MLog.info(TAG, "init");
        YYActivityLifeCallbackWrapper.INSTANCE.registerActivityLifecycleCallbacks(new ActLifecycleCallbacksEx() {
            @Override
            public void onActivityCreatedEx(Activity activity, Bundle savedInstanceState) {
                MLog.info(TAG, "activity onCreate: %s", activity);
                // The activity is set before onCreate runs, so the forced-update check sees the
                // activity that was just created rather than the previous one.
                setCurrentActivity(activity);

                if (mBaseActivityProxy != null) {
                    mBaseActivityProxy.onCreate();
                }
            }

            @Override
            public void onActivityStartedEx(Activity activity) {
                MLog.info(TAG, "activity Started: %s", activity);
            }

            @Override
            public void onActivityResumedEx(Activity activity) {
                MLog.info(TAG, "activity onResume: %s", activity);
                // Resume makes an activity current again when it returns from the back stack.
                // Example: A starts B and B finishes. A resumes before B is destroyed, so A gets a
                // new proxy whose last class is B.
                setCurrentActivity(activity);
                onResume(activity);

            }

            @Override
            public void onActivityPausedEx(Activity activity) {
                MLog.info(TAG, "activity onPause: %s", activity);
                onPause(activity);
            }

            @Override
            public void onActivityStoppedEx(Activity activity) {
                MLog.info(TAG, "activity Stopped: %s", activity);
            }

            @Override
            public void onActivitySaveInstanceStateEx(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyedEx(Activity activity) {
                MLog.info(TAG, "activity onDestroy: %s", activity);
                // Only the current activity clears the proxy, so destroying a background activity
                // changes nothing. After a clear, the next activity set gets a null last class.
                if (isCurrentActivity(activity)) {
                    setCurrentActivity(null);
                }
            }

        });
        // Picks up an activity that was already current before the callbacks were registered;
        // otherwise it would only be seen at its next created or resumed event.
        initCurrentActivity();
    }

    // 第一次当前Activity需要初始化
    private void initCurrentActivity() {
        Activity currentActivity = YYActivityManager.INSTANCE.getCurrentActivity();
        // Does nothing if a callback has already set a current activity.
        if (getCurrentActivity() == null && currentActivity != null) {
            MLog.info(TAG, "initCurrentActivity currentActivity: %s", currentActivity);
            setCurrentActivity(currentActivity);
        }
    }

    private void onResume(Activity activity) {
        if (!isSplash(activity)) {
            // The page id is the activity's fully qualified class name.
            YYTaskExecutor.execute(new HiidoResumeRunnable(activity != null ? activity.getClass().getName() : ""));
        }
    }

    private void onPause(Activity activity) {
        if (!isSplash(activity)) {
            YYTaskExecutor.execute(new HiidoPauseRunnable(activity != null ? activity.getClass().getName() : ""));
        }
    }

    private boolean isSplash(Activity activity) {
        // Matches on the simple class name only, so a class named SplashActivity in any package is
        // skipped. A null activity counts as not splash.
        return !(activity == null || activity.getClass() == null) && StringUtils.equal("SplashActivity", activity.getClass().getSimpleName());
    }

    private boolean isCurrentActivity(Activity activity) {
        return activity == getCurrentActivity();
    }

    private void setCurrentActivity(Activity activity) {
        MLog.info(TAG, "set current activity: %s", activity);
        Class<? extends Activity> lastActivityClass = null;
        // The previous class is read from the proxy that is about to be replaced. If that proxy's
        // weak reference is already cleared, the last class is null.
        if (mBaseActivityProxy != null && mBaseActivityProxy.getActivity() != null) {
            lastActivityClass = mBaseActivityProxy.getActivity().getClass();
        }
        if (activity == null) {
            mBaseActivityProxy = null;
        } else if (mBaseActivityProxy == null || mBaseActivityProxy.getActivity() != activity) {
            mBaseActivityProxy = new BaseActivityProxy(activity, lastActivityClass);
        }
    }

    private Activity getCurrentActivity() {
        return mBaseActivityProxy == null ? null : mBaseActivityProxy.getActivity();
    }

    /**
     * 获取当前Activity之前的那个Activity的类
     *
     * @return 上一个Activity的类，没有则返回null
     */
    public Class<? extends Activity> getLastActivityClass() {
        return mBaseActivityProxy == null ? null : mBaseActivityProxy.getLastActivityClass();
    }

    /**
     * 在后台线程中上报页面统计的任务
     */
    private static abstract class HiidoRunnable implements Runnable {

        private final String mPageId;

        HiidoRunnable(String pageId) {
            // A null page id becomes empty, so the statistics calls never receive null.
            if (pageId != null) {
                mPageId = pageId;
            } else {
                mPageId = "";
            }
        }

        protected String getPageId() {
            return mPageId;
        }
    }

    private static class HiidoResumeRunnable extends HiidoRunnable {
        HiidoResumeRunnable(String pageId) {
            super(pageId);
        }

        @Override
        public void run() {
            try {
                // Runs on the executor's thread. Any Throwable, including one from getCore, is
                // logged and not rethrown.
                CoreFactory.getCore(IHiidoStatisticCore.class).onResume(LoginUtil.getUid(), getPageId());
            } catch (Throwable t) {
                MLog.error(TAG, "onResume onPause", t, new Object[0]);
            }
        }
    }

    private static class HiidoPauseRunnable extends HiidoRunnable {
        HiidoPauseRunnable(String pageId) {
            super(pageId);
        }

        @Override
        public void run() {
            try {
                // Unlike resume, the pause report sends no uid.
                CoreFactory.getCore(IHiidoStatisticCore.class).onPause(getPageId());
            } catch (Throwable t) {
                MLog.error(TAG, "Hiido onPause", t, new Object[0]);
            }
        }
    }
}
