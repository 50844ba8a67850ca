// Host stand-in (the host hands this core in): the channel the host has joined, held in memory.
package com.yy.host;

import com.garvato.core.basechannel.IChannelLinkCore;
import com.garvato.core.channel.ChannelInfo;

public class ChannelLinkCoreStandIn implements IChannelLinkCore {

    private volatile ChannelInfo mChannel = new ChannelInfo();
    private volatile long mTopMicId;

    /** The host enters a channel, with topMicUid on the top mic (0 for an empty mic). */
    public void joinChannel(ChannelInfo info, long topMicUid) {
        info.enterChannelTime = System.currentTimeMillis();
        mChannel = info;
        mTopMicId = topMicUid;
    }

    public void leaveChannel() {
        mChannel = new ChannelInfo();
        mTopMicId = 0;
    }

    @Override
    public ChannelInfo getCurrentChannelInfo() {
        return mChannel;
    }

    @Override
    public long getCurrentTopMicId() {
        return mTopMicId;
    }

    /** The audience of the current sub channel; the host counts no other. */
    @Override
    public int getSubChannelOnlineCount(long subSid) {
        ChannelInfo channel = mChannel;
        return channel.topSid != 0 && channel.subSid == subSid ? channel.onlineCount : 0;
    }
}
