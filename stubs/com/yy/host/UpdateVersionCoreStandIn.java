// Host stand-in (the host hands this core in): the app's version check. There is no update server here,
// so nothing forces an update until a call sets it.
package com.yy.host;

import android.content.Context;

import com.garvato.core.updateversion.IUpdateVersionCore;

public class UpdateVersionCoreStandIn implements IUpdateVersionCore {

    private volatile boolean mForceUpdate;
    private volatile boolean mMainClassState;

    @Override
    public void reqUpdateCurrentVersion(Context context) {
    }

    @Override
    public boolean getMainClassState() {
        return mMainClassState;
    }

    @Override
    public boolean getForceState() {
        return mForceUpdate;
    }

    @Override
    public void setMainClssState(boolean state) {
        mMainClassState = state;
    }

    @Override
    public void checkRequest() {
    }

    @Override
    public boolean isForceUpdate() {
        return mForceUpdate;
    }

    @Override
    public void setForceUpdate(boolean forceUpdate) {
        mForceUpdate = forceUpdate;
    }
}
