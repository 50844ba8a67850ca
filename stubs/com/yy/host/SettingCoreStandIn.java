// Host stand-in (the host hands this core in): the user's push settings, held in memory.
package com.yy.host;

import com.garvato.core.setting.ISettingCore;
import com.yy.mobile.util.log.MLog;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class SettingCoreStandIn implements ISettingCore {

    private static final String TAG = "SettingCoreStandIn";

    /** 0: the app's live push is on; anything else: off. */
    private volatile long mPushStatus;
    /** Set when the user changes the app's push switch, until the app clears it. */
    private volatile boolean mPushChanged;
    private volatile boolean mMomentPush = true;

    @Override
    public void reqQueryPushStatus(long uid) {
    }

    @Override
    public void reqQueryMomentPushStatus(long uid) {
    }

    @Override
    public Single<Boolean> queryMomentPushStatus(long uid) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mMomentPush;
            }
        });
    }

    @Override
    public void reqUpdatePushStatus(int push) {
        if (mPushStatus != push) {
            mPushStatus = push;
            mPushChanged = true;
        }
    }

    @Override
    public void reqUpdateMomentPushStatus(boolean isEnable) {
        mMomentPush = isEnable;
    }

    @Override
    public void cleanCache() {
    }

    @Override
    public long getPushStatus() {
        return mPushStatus;
    }

    @Override
    public boolean getMomentPushStatus() {
        return mMomentPush;
    }

    @Override
    public boolean getPushChangeStatus() {
        return mPushChanged;
    }

    @Override
    public void setPushChangeStatus(boolean push) {
        mPushChanged = push;
    }

    @Override
    public void delayCacheShrink() {
    }

    @Override
    public void setPageBackMode(String mode, String isLandscape, String from) {
        MLog.info(TAG, "setPageBackMode mode=%s landscape=%s from=%s", mode, isLandscape, from);
    }
}
