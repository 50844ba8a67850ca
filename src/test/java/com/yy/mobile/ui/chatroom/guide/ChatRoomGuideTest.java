/*
 * Checks the chat-room guide end to end. query seeds the ent server with online rooms and requests
 * up to three through ChatRoomGuideDialogCore. open hands the result to showDialog and builds
 * ChatRoomGuideActivity from the intent that call starts. The tests cover four paths: "go" joins
 * the snapped card's room and finishes; close finishes without joining; stopping on the last card
 * joins a random room after a toast; removing the guide fragment first stops that pending join.
 * Joins are read from the static ChannelUtils.JOIN_REQUESTS list, which each test clears before
 * acting.
 */
package com.yy.mobile.ui.chatroom.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvato.baseapi.R;
import com.garvato.core.CoreFactory;
import com.garvato.core.ent.IEntCoreManagerV2Core;
import com.garvato.core.statistic.IHiidoStatisticCore;
import com.yy.ent.chatroom.center.domain.pb.nano.ChatRoomCenter;
import com.yy.host.EntCoreStandIn;
import com.yy.host.EntServerStandIn;
import com.yy.host.HiidoStatisticCoreStandIn;
import com.yy.mobile.baseapi.chatroom.guide.ChatRoomGuideDialogCore;
import com.yy.mobile.baseapi.chatroom.guide.RoomHostessInfo;
import com.yy.mobile.plugin.homepage.ui.utils.ChannelUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.reactivex.observers.TestObserver;

/** J21: the chat-room guide, from the ent server's online rooms to a channel join. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomGuideTest {

    /**
     * ssid is sid + 1 and asid is sid + 2, so a join's fields show which room and which field were
     * used: sid 1000 gives ssid 1001.
     */
    private static ChatRoomCenter.RoomHostess room(String name, long uid, long sid) {
        ChatRoomCenter.RoomHostess room = new ChatRoomCenter.RoomHostess();
        room.name = name;
        room.uid = uid;
        room.img = "";
        room.sid = sid;
        room.ssid = sid + 1;
        room.asid = sid + 2;
        return room;
    }

    /**
     * Room i gets uid 100 + i and sid 1000 * i, so count 4 gives uids 101 to 104 and sids 1000 to
     * 4000; a count of 0 leaves the server with no rooms.
     */
    private static RoomHostessInfo query(int count) {
        EntServerStandIn server = ((EntCoreStandIn) CoreFactory.getCore(IEntCoreManagerV2Core.class)).server;
        server.onlineRooms.clear();
        for (int i = 1; i <= count; i++) {
            server.onlineRooms.add(room("hostess" + i, 100 + i, 1000 * i));
        }
        // The tests expect this limit back as getNum when rooms exist, and -1 when there are none.
        server.guideShowLimit = 2;
        TestObserver<RoomHostessInfo> observer =
                CoreFactory.getCore(ChatRoomGuideDialogCore.class).reqRoomHostessList(3).test();
        // Idles the main looper so the observer receives its value and completion before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        observer.assertComplete().assertValueCount(1);
        return observer.values().get(0);
    }

    /** Shows the info through the core and opens the screen it starts. */
    private static ChatRoomGuideActivity open(RoomHostessInfo info) {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoreFactory.getCore(ChatRoomGuideDialogCore.class).showDialog(info, from);
        Intent started = shadowOf(from).getNextStartedActivity();
        // The core must start ChatRoomGuideActivity; its intent is reused below to build that
        // activity.
        assertEquals(ChatRoomGuideActivity.class.getName(), started.getComponent().getClassName());
        ChatRoomGuideActivity activity =
                Robolectric.buildActivity(ChatRoomGuideActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void goJoinsTheSnappedHostessRoomAndFinishes() {
        RoomHostessInfo info = query(4);
        // Four rooms exist but only 3 were requested, so 3 come back in server order, the third
        // with uid 103.
        assertEquals(3, info.getList().size());
        assertEquals(2, info.getNum());
        assertEquals("hostess1", info.getList().get(0).getName());
        assertEquals(103L, info.getList().get(2).getUid());

        ChannelUtils.JOIN_REQUESTS.clear();
        HiidoStatisticCoreStandIn statistics =
                (HiidoStatisticCoreStandIn) CoreFactory.getCore(IHiidoStatisticCore.class);
        statistics.events.clear();
        ChatRoomGuideActivity activity = open(info);
        RecyclerView cards = activity.findViewById(R.id.rv_content);
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals("hostess1", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Showing the guide records this statistics event; the go click below records the second
        // one.
        assertTrue(statistics.events.contains("51806/0001"));

        // The first card is the snapped one, so the join targets room 1: sid 1000, ssid 1001,
        // anchor uid 101, with chat_room_flag "1".
        activity.findViewById(R.id.cv_go_chatroom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ChannelUtils.JOIN_REQUESTS.size());
        ChannelUtils.JoinRequest join = ChannelUtils.JOIN_REQUESTS.get(0);
        assertEquals(1000L, join.info.sid);
        assertEquals(1001L, join.info.ssid);
        assertEquals(101L, join.info.anchorUid);
        assertEquals("1", join.extend.get("chat_room_flag"));
        assertTrue(statistics.events.contains("51806/0002"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeFinishesWithoutJoiningAndNoRoomsGiveTheEmptyForm() {
        RoomHostessInfo empty = query(0);
        assertTrue(empty.getList().isEmpty());
        // With no rooms the list is empty and num is -1, not the limit.
        assertEquals(-1, empty.getNum());

        ChannelUtils.JOIN_REQUESTS.clear();
        ChatRoomGuideActivity activity = open(query(2));
        // An open guide stays up until the close click.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(ChannelUtils.JOIN_REQUESTS.isEmpty());
    }

    /** Opens the guide on two rooms and scrolls from the first card's middle to the second's. */
    private static ChatRoomGuideActivity openAndScrollToTheLastCard() {
        ChannelUtils.JOIN_REQUESTS.clear();
        ChatRoomGuideActivity activity = open(query(2));
        RecyclerView cards = activity.findViewById(R.id.rv_content);
        // one card's width with its sides
        cards.smoothScrollBy(cards.getLayoutManager().getDecoratedMeasuredWidth(cards.getChildAt(0)), 0);
        return activity;
    }

    @Test
    public void stoppingOnTheLastCardJoinsARandomRoom() {
        ChatRoomGuideActivity activity = openAndScrollToTheLastCard();
        // Two seconds lets the scroll settle and the delayed join run; it may pick either room,
        // sid 1000 or 2000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.chatroom_guide_auto_join), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ChannelUtils.JOIN_REQUESTS.size());
        long sid = ChannelUtils.JOIN_REQUESTS.get(0).info.sid;
        assertTrue(sid == 1000L || sid == 2000L);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGuideClosedBeforeTheRandomJoinRunsJoinsNothing() {
        ChatRoomGuideActivity activity = openAndScrollToTheLastCard();
        // up to the stop on the last card, which posts the join
        for (int i = 0; i < 1000 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNotNull(ShadowToast.getTextOfLatestToast());
        Fragment guide = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Removing the guide fragment while its join is still posted must stop that join from
        // running.
        activity.getSupportFragmentManager().beginTransaction().remove(guide).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ChannelUtils.JOIN_REQUESTS.isEmpty());
    }
}
