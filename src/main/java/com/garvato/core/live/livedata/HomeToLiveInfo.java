package com.garvato.core.live.livedata;

/**
 * What the host needs to open a live channel from a list: the top and sub channel ids, where the
 * user came from, and the anchor.
 */
public class HomeToLiveInfo {

    public final long sid;
    public final long ssid;
    public final int from;
    public final long anchorUid;

    private HomeToLiveInfo(Builder builder) {
        sid = builder.sid;
        ssid = builder.ssid;
        from = builder.from;
        anchorUid = builder.anchorUid;
    }

    public static class Builder {
        private final long sid;
        private final long ssid;
        private int from;
        private long anchorUid;

        public Builder(long sid, long ssid) {
            this.sid = sid;
            this.ssid = ssid;
        }

        public Builder from(int from) {
            this.from = from;
            return this;
        }

        public Builder anchorUid(long anchorUid) {
            this.anchorUid = anchorUid;
            return this;
        }

        public HomeToLiveInfo create() {
            return new HomeToLiveInfo(this);
        }
    }
}
