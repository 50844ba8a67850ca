package com.garvato.core.channel.channelout;

/**
 * Identifies a channel whose living status is asked for.
 */
public class ChannelStatusId {
}
