package com.garvato.core.wxchannel;

import com.garvato.core.IBaseCore;

/**
 * The host's WeChat service-notification channel.
 */
public interface IWXChannelCore extends IBaseCore {

    /** Starts watching for the events that the channel notifies the user of. */
    void startMonitor();
}
