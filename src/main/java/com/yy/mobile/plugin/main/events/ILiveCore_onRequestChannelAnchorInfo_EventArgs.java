/*
 * Wraps a single AnchorLiveInfo so it can be passed as one event object; the constructor stores it
 * and getInfo returns it unchanged, null included.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.live.livecore.AnchorLiveInfo;

public final class ILiveCore_onRequestChannelAnchorInfo_EventArgs {
    private final AnchorLiveInfo mInfo;

    public ILiveCore_onRequestChannelAnchorInfo_EventArgs(AnchorLiveInfo info) {
        this.mInfo = info;
    }

    public AnchorLiveInfo getInfo() {
        return this.mInfo;
    }

}
