package com.garvato.core.basechannel;

import com.garvato.core.IBaseCore;
import com.garvato.core.channel.ChannelInfo;

/**
 * The host's channel connection: the channel the user is in and who holds its top mic.
 */
public interface IChannelLinkCore extends IBaseCore {

    /** The current channel; an empty ChannelInfo (topSid 0) outside any channel. */
    ChannelInfo getCurrentChannelInfo();

    /** The uid on the top mic of the current channel, 0 if none. */
    long getCurrentTopMicId();

    int getSubChannelOnlineCount(long subSid);
}
