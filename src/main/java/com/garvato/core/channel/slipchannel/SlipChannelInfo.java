package com.garvato.core.channel.slipchannel;

/**
 * A channel that the live room can slide to.
 */
public class SlipChannelInfo {
}
