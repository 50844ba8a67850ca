// Host stand-in (the host hands this core in): the WeChat service-notification channel; it keeps whether monitoring runs.
package com.yy.host;

import com.garvato.core.wxchannel.IWXChannelCore;

public class WXChannelCoreStandIn implements IWXChannelCore {

    private int mStarts;

    @Override
    public synchronized void startMonitor() {
        mStarts++;
    }

    /** How often monitoring was started. */
    public synchronized int starts() {
        return mStarts;
    }
}
