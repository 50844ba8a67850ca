/*
 * Tests NotificationBarRepo.getCombineNotificationList, which merges the anchors from the list
 * server with the channel the user is watching, and NotificationCreator, which turns six anchors
 * into a notification with one slot each. setUp installs the list routes on the rule's server.
 * combine subscribes to the result and waits until it succeeds, fails or completes empty,
 * recording the outcome in result, error or empty. tearDown leaves the channel and unfollows
 * anchor 104, so the watched and followed state does not carry into the next test.
 */
package com.yy.mobile.ui.notificationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvato.baseapi.R;
import com.garvato.core.CoreFactory;
import com.garvato.core.basechannel.IChannelLinkCore;
import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.gallery.GalleryServerRule;
import com.garvato.core.subscribe.ISubscribeCore;
import com.garvato.core.user.IUserCore;
import com.garvato.core.user.UserInfo;
import com.yy.host.ChannelLinkCoreStandIn;
import com.yy.host.NotificationBarServerStandIn;
import com.yy.host.UserCoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J25: the anchor notification bar, from the list server and the channel the user watches. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBarTest {

    /**
     * The rule provides the server that the list routes are installed on, and the await that
     * combine polls with.
     */
    @Rule
    public final GalleryServerRule world = new GalleryServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The cast lets tests join and leave channels directly.
     */
    private final ChannelLinkCoreStandIn channel = (ChannelLinkCoreStandIn) CoreFactory.getCore(IChannelLinkCore.class);
    private NotificationBarServerStandIn server;
    /**
     * result, error and empty record the three ways the stream can end; each combine call expects
     * only one of them to be set.
     */
    private List<NotificationBarAnchor> result;
    private Throwable error;
    private boolean empty;

    @Before
    public void setUp() {
        server = NotificationBarServerStandIn.install(world.server);
    }

    @After
    public void tearDown() {
        channel.leaveChannel();
        CoreFactory.getCore(ISubscribeCore.class).unSubscribeObservable(104).blockingAwait();
    }

    @Test
    public void theLivingAnchorLeadsTheSixSlotBar() {
        // Puts six anchors, 101 to 106. The fourth argument turns up as the sid of the clicked
        // slot, e.g. 101 * 10 = 1010 is asserted for anchor 101 further down.
        for (int uid = 101; uid <= 106; uid++) {
            server.putAnchor(uid, "anchor" + uid, "http://avatar/" + uid, uid * 10, uid * 10 + 1);
        }
        watch(104);
        // Anchor 104 is both watched and followed before combining, so it becomes the living
        // anchor.
        CoreFactory.getCore(ISubscribeCore.class).subscribeObservable(104).blockingAwait();
        combine();
        assertNotNull(String.valueOf(error), result);
        // The watched anchor comes first, followed by the others in uid order.
        long[] uids = {104, 101, 102, 103, 105, 106};
        assertEquals(uids.length, result.size());
        for (int i = 0; i < uids.length; i++) {
            assertEquals(uids[i], result.get(i).getUid());
        }
        NotificationBarAnchor living = result.get(0);
        assertTrue(living.isWatching() && living.getFollow());
        // The nickname comes from the user's reserve1 ("host104"), not from nickName ("user104").
        assertEquals("host104", living.getNickName());
        // The command carries the joined channel's topSid 7 and subSid 8.
        assertEquals("garvato://Channel/Live?sid=7&ssid=8&tpl=16777217", living.getCommand());

        List<Bitmap> avatars = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            avatars.add(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        }
        Notification bar = NotificationCreator.INSTANCE.createNotification(avatars, result);
        assertEquals(R.drawable.ic_launcher_yy_notification, bar.icon);
        // Applying the RemoteViews inflates real views, so each slot's ids can be looked up.
        View view = bar.contentView.apply(app, new FrameLayout(app));
        List<RemoteViewItem> slots = RemoteViewRepo.Companion.getRemoteItemList();
        for (int i = 0; i < 6; i++) {
            RemoteViewItem slot = slots.get(i);
            assertEquals(result.get(i).getNickName(), ((TextView) view.findViewById(slot.getName())).getText().toString());
            assertNotNull(((ImageView) view.findViewById(slot.getAvatar())).getDrawable());
            // Only slot 0 shows the watching mark, slots 1 to 5 show the hot icon, and every slot
            // hides the tips.
            assertEquals(i == 0, view.findViewById(slot.getWatching()).getVisibility() == View.VISIBLE);
            assertEquals(i > 0, view.findViewById(slot.getHotIcon()).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, view.findViewById(slot.getTips()).getVisibility());
        }
        // each slot opens its own anchor
        view.findViewById(slots.get(1).getAvatar()).performClick();
        Intent click = shadowOf(app).getNextStartedActivity();
        assertEquals("com.duowan.mobile.NotificationBarItemClick", click.getAction());
        assertEquals(result.get(1).getCommand(), click.getStringExtra("command"));
        assertEquals(1010, click.getLongExtra("sid", 0));
    }

    @Test
    public void fewerThanSixAnchorsOrAnUnknownLivingAnchorGiveNoBar() {
        // With only five anchors, combine fails with an error whose message mentions "size < 6".
        for (int uid = 101; uid <= 105; uid++) {
            server.putAnchor(uid, "anchor" + uid, "", uid, uid);
        }
        combine();
        assertNull(result);
        assertTrue(String.valueOf(error), error.getMessage().contains("size < 6"));

        server.putAnchor(106, "anchor106", "", 106, 106);
        // A sixth anchor exists now, but the watched channel's uid 999 matches no known anchor, so
        // the stream completes with neither a list nor an error.
        channel.joinChannel(new ChannelInfo(), 999);
        combine();
        assertTrue(empty);
        assertNull(result);
        assertNull(error);
    }

    private void watch(long uid) {
        UserInfo user = new UserInfo();
        user.userId = uid;
        user.nickName = "user" + uid;
        // reserve1 is the field the bar shows as the anchor's name.
        user.reserve1 = "host" + uid;
        user.iconUrl_100_100 = "http://avatar/" + uid;
        ((UserCoreStandIn) CoreFactory.getCore(IUserCore.class)).putUser(user);
        ChannelInfo info = new ChannelInfo();
        info.topSid = 7;
        info.subSid = 8;
        channel.joinChannel(info, uid);
    }

    private void combine() {
        // The outcome is cleared first; otherwise the previous call's result would satisfy the
        // await immediately.
        result = null;
        error = null;
        empty = false;
        NotificationBarRepo.getCombineNotificationList().subscribe(
                list -> result = list, e -> error = e, () -> empty = true);
        world.await(() -> result != null || error != null || empty);
    }
}
