/*
 * Holds one recent channel as a mutable bean. Each private field has a matching getter and setter,
 * so a JSON mapper can write and read it by property name.
 */
package com.garvato.core.profile;

/**
 * A channel as the user's recent-channel list keeps it (stored as JSON).
 */
public class MyChannelInfo {

    private long topAsid;
    private long topSid;
    private long subSid;
    /**
     * The String fields start as empty strings rather than null, so a record built in code yields
     * no nulls for them; a setter given null still stores it.
     */
    private String channelLogo = "";
    private String channelName = "";
    /**
     * Kept exactly as given, with no range check, so it holds the last value set, or 0 before any.
     */
    private int onlineCount;
    private String templateid = "";
    private long enterChannelTime;

    public long getTopAsid() {
        return topAsid;
    }

    public void setTopAsid(long topAsid) {
        this.topAsid = topAsid;
    }

    public long getTopSid() {
        return topSid;
    }

    public void setTopSid(long topSid) {
        this.topSid = topSid;
    }

    public long getSubSid() {
        return subSid;
    }

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getTemplateid() {
        return templateid;
    }

    public void setTemplateid(String templateid) {
        this.templateid = templateid;
    }

    public long getEnterChannelTime() {
        return enterChannelTime;
    }

    public void setEnterChannelTime(long enterChannelTime) {
        this.enterChannelTime = enterChannelTime;
    }
}
