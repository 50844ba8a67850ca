// Host stand-in (the host hands this core in): the one-anchor live the signed-in user is in, if any.
package com.yy.host;

import com.garvato.core.mobilelive.IMobileLiveCore;

public class MobileLiveCoreStandIn implements IMobileLiveCore {

    private volatile boolean mInLoveLive;
    private volatile int mOnlineCount;

    /** The host enters a one-anchor live with this many viewers. */
    public void enterLoveLive(int onlineCount) {
        mInLoveLive = true;
        mOnlineCount = onlineCount;
    }

    public void leaveLoveLive() {
        mInLoveLive = false;
        mOnlineCount = 0;
    }

    @Override
    public boolean isLoginUserLoveLive() {
        return mInLoveLive;
    }

    @Override
    public int getCurrentOnlineCount() {
        return mInLoveLive ? mOnlineCount : 0;
    }
}
