// Host stand-in (the host's home page joins channels): records each join request instead of opening the
// live room.
package com.yy.mobile.plugin.homepage.ui.utils;

import android.content.Context;

import com.garvato.core.live.livedata.HomeToLiveInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChannelUtils {

    /** One join request: the channel and its extras. */
    public static class JoinRequest {
        public final HomeToLiveInfo info;
        public final Map<String, String> extend;

        JoinRequest(HomeToLiveInfo info, Map<String, String> extend) {
            this.info = info;
            this.extend = extend;
        }
    }

    /** The join requests in the order they came. */
    public static final List<JoinRequest> JOIN_REQUESTS = new CopyOnWriteArrayList<>();

    public static void joinChannel(Context context, HomeToLiveInfo info, Map<String, String> extend) {
        JOIN_REQUESTS.add(new JoinRequest(info, extend));
    }
}
