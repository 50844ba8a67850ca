package com.garvato.core.channel;

/**
 * The channel the user is in: its ids, names, logo, template, online count and kind.
 */
public class ChannelInfo {

    public enum ChannelType {
        ONE_PIECE
    }

    public long topSid;
    public long subSid;
    public long topASid;
    public String channelName = "";
    public String channelTopName = "";
    public String channelLogo = "";
    public String templateid = "";
    public int onlineCount;
    public long enterChannelTime;
    public ChannelType channelType;
}
