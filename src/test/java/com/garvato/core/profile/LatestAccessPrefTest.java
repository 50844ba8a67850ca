/*
 * Exercises the recent-channel store: newest first, one entry per top channel, at most twenty
 * entries, and an extend map whose keys join top id, sub id and field name. The store is a shared
 * singleton whose adds finish off the calling thread. Each test therefore empties it first and
 * waits for the added channel to reach the head of the list.
 */
package com.garvato.core.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvato.core.CoreFactory;
import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.user.IUserCore;
import com.garvato.core.user.UserInfo;
import com.yy.host.UserCoreStandIn;
import com.yy.mobile.util.LooperWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J38: recent channels. */
@RunWith(RobolectricTestRunner.class)
public class LatestAccessPrefTest {

    private final LatestAccessPref pref = LatestAccessPref.instance();

    private static ChannelInfo channel(long topSid, long subSid, String logo) {
        ChannelInfo info = new ChannelInfo();
        info.topSid = topSid;
        info.subSid = subSid;
        info.channelLogo = logo;
        info.channelTopName = "room" + topSid;
        return info;
    }

    /** Adds on the pref's worker and waits until the channel heads the list. */
    private void add(ChannelInfo info, HashMap<String, String> extend) {
        pref.addChannelList(info, extend);
        // Polls until the new channel sits at index 0. Matching both ids tells a re-added top
        // channel apart from its old entry.
        LooperWait.until(() -> {
            List<MyChannelInfo> list = pref.getChannelList();
            return !list.isEmpty() && list.get(0).getTopSid() == info.topSid && list.get(0).getSubSid() == info.subSid;
        });
    }

    private List<Long> topSids() {
        List<Long> sids = new ArrayList<>();
        for (MyChannelInfo info : pref.getChannelList()) {
            sids.add(info.getTopSid());
        }
        return sids;
    }

    @Test
    public void keepsTheNewestTwentyChannelsOncePerTopChannel() {
        pref.deleteChannelList();
        add(channel(1, 10, "logo1"), null);
        add(channel(2, 20, "logo2"), null);
        add(channel(3, 30, "logo3"), null);
        assertEquals("[3, 2, 1]", topSids().toString());

        // Re-adding top channel 1 with a new sub channel moves it to the front instead of adding a
        // second entry. The blank logo does not overwrite logo1.
        add(channel(1, 11, ""), null);
        assertEquals("[1, 3, 2]", topSids().toString());
        assertEquals("logo1", pref.getChannelList().get(0).getChannelLogo());

        // The 25 channels 100 to 124 bring the count to 28 distinct top channels. Only the newest
        // 20 stay, so the list runs from 124 down to 105, and 1, 2, 3 and 100 to 104 drop out.
        for (long sid = 100; sid < 125; sid++) {
            add(channel(sid, 1, ""), null);
        }
        List<Long> sids = topSids();
        assertEquals(20, sids.size());
        assertEquals(124L, (long) sids.get(0));
        assertEquals(105L, (long) sids.get(19));

        pref.deleteChannelList();
        assertTrue(pref.getChannelList().isEmpty());
    }

    @Test
    public void extendMapKeepsTheAnchorAndOfficialFlags() {
        pref.deleteChannelList();
        UserInfo anchor = new UserInfo();
        anchor.userId = 900;
        anchor.nickName = "主播";
        ((UserCoreStandIn) CoreFactory.getCore(IUserCore.class)).putUser(anchor);
        HashMap<String, String> extend = new HashMap<>();
        extend.put("channel_anchor_uid", "900");
        add(channel(5, 6, "shot5"), extend);

        // Marks top channel 7 official. Its entry then gets official flag 1 and no nick name or
        // screenshot keys, while channel 5 gets an empty flag.
        pref.addOfficialSet(7);
        add(channel(7, 8, "shot7"), new HashMap<>(extend));
        // Added without waiting: its empty official flag appears in the extend map while the list
        // still reads [7, 5].
        pref.addChannelList(channel(0, 0, ""), null);

        Map<String, String> map = pref.getExtendMap();
        assertEquals("", map.get("5_6_channel_official_program"));
        assertEquals("主播", map.get("5_6_channel_show_nick_name"));
        assertEquals("900", map.get("5_6_channel_anchor_uid"));
        assertEquals("shot5", map.get("5_6_channel_screenshot_url"));
        assertEquals("1", map.get("7_8_channel_official_program"));
        assertFalse(map.containsKey("7_8_channel_show_nick_name"));
        assertFalse(map.containsKey("7_8_channel_screenshot_url"));
        assertEquals("", map.get("0_0_channel_official_program"));
        assertEquals("[7, 5]", topSids().toString());

        // updateMap saves the edited map back, so the removed key is gone on the next read.
        map.remove("5_6_channel_screenshot_url");
        pref.updateMap(map);
        assertFalse(pref.getExtendMap().containsKey("5_6_channel_screenshot_url"));
    }
}
