/*
 * Checks the ent protocol codecs in three ways. Packs are built by hand and decoded into protocol
 * objects, objects are encoded and decoded again through roundTrip, and nano messages report their
 * max/min type pairs. ProtosMapper lookups check the (max, min) registrations. Decoding reads
 * fields in the order they were written, so each hand-built pack pushes values in the field order
 * of its target class, and a body cut short throws instead of yielding a partial object.
 */
package com.garvato.core.ent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garvato.core.artist.ArtistNameProtocol;
import com.garvato.core.ent.protos.IEntProtocol;
import com.garvato.core.redpacket.RedPacketProtocol;
import com.garvato.core.social.data.PeopleItemInfo;
import com.yy.ent.callup.domain.nano.CallUp;
import com.yy.ent.chatroom.center.domain.pb.nano.ChatRoomCenter;
import com.yy.ent.fevervalue.domain.pb.nano.FeverValue;
import com.yy.mobile.proto.nano.AnchorBrightFeed;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.yy.sv.videoinfo.bean.proto.nano.VideoCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import protocol.mobile.pb.officialActivity.nano.YYOfficialActivityProtocol;
import valrelin.im_recall.nano.DummyMsgRecall;

/** J06 (yyprotocol codecs) and J07 (nano messages as ent protocols). */
@RunWith(RobolectricTestRunner.class)
public class EntProtocolTest {

    /**
     * Encodes out into a ByteString, then decodes a new ByteString built from the written bytes
     * into in. Returning in with its own type lets callers read fields without a cast.
     */
    private static <T extends IEntProtocol> T roundTrip(IEntProtocol out, T in) {
        ByteString bytes = new ByteString();
        out.toString(bytes);
        in.unString(new ByteString(bytes.getBytes()));
        return in;
    }

    /**
     * Compares both type values as ints against the expected max/min pair.
     */
    private static void assertTypes(IEntProtocol p, int max, int min) {
        assertEquals(max, p.getMaxType().intValue());
        assertEquals(min, p.getMinType().intValue());
    }

    @Test
    public void startRegistersProtocolsAndCodecsAreSymmetric() {
        // Lookups by (max, min) must return the registered class object itself, hence assertSame.
        // A min that was never registered under a known max gives null.
        assertSame(ArtistNameProtocol.PQueryUserArtistNameInfoRsp.class, ProtosMapper.get(new Uint32(0x1771), new Uint32(2)));
        assertSame(ArtistNameProtocol.PSetUserArtistPropReq.class, ProtosMapper.get(new Uint32(0x1771), new Uint32(3)));
        assertSame(RedPacketProtocol.PPreRedPacketReq.class, ProtosMapper.get(new Uint32(60), new Uint32(17)));
        assertSame(RedPacketProtocol.TreaureBoxOpenReq.class, ProtosMapper.get(new Uint32(60), new Uint32(49)));
        assertNull(ProtosMapper.get(new Uint32(60), new Uint32(5)));

        Map<String, String> extend = new HashMap<>();
        extend.put("k", "值");
        // Values are pushed in the decode order of PQueryUserArtistNameInfoRsp: a leading zero
        // field, the uid, name, date, style, guild, then a count of 2 followed by two strings.
        // 3000000000 is above Integer.MAX_VALUE, so the uid check proves it is read back unsigned
        // through longValue.
        Pack pack = new Pack().push(Uint32.toUInt(0)).push(Uint32.toUInt(3000000000L)).push("艺名")
                .push(new Uint32(20240101)).push(new Uint32(-2)).push("guild")
                .push(new Uint32(2)).push("pop").push("rock");
        // The string map is written last because it is the last field read, filling extendInfo.
        MarshalContainer.marshalMapStringString(pack, extend);
        ArtistNameProtocol.PQueryUserArtistNameInfoRsp rsp = new ArtistNameProtocol.PQueryUserArtistNameInfoRsp();
        rsp.unString(new ByteString(pack.toBytes()));
        assertEquals(3000000000L, rsp.uid.longValue());
        assertEquals("艺名", rsp.artistName);
        assertEquals(20240101, rsp.artistNameDate.intValue());
        // -2 was written as a Uint32 and must come back as the signed int -2.
        assertEquals(-2, rsp.artistStyle);
        assertEquals("guild", rsp.guild);
        assertEquals(Arrays.asList("pop", "rock"), rsp.styleList);
        assertEquals(extend, rsp.extendInfo);

        RedPacketProtocol.PSrvSendRedPacketBC bc = new RedPacketProtocol.PSrvSendRedPacketBC();
        bc.redPacketId = "rp-1";
        bc.userType = new Uint32(1);
        bc.serviceType = new Uint32(7);
        bc.firstMicUid = new Uint32(100);
        bc.senderUid = new Uint32(200);
        bc.senderNick = "nick";
        bc.senderIconUrl = "http://icon";
        bc.promptText = "grab";
        bc.extendsinfo.put("a", "b");
        // The no-argument toString is the object's text form, not the encoder, so comparing the
        // two texts checks every field at once, the extendsinfo map included.
        assertEquals(bc.toString(), roundTrip(bc, new RedPacketProtocol.PSrvSendRedPacketBC()).toString());

        // PeopleItemInfo decodes through unmarshall from an Unpack rather than unString. The
        // fields are pushed as uid 42, a second value, age 25 and four strings ending with time
        // "now", and then a map whose "meter" entry must fill the meter field.
        Pack people = new Pack().push(new Uint32(42)).push(new Uint32(1)).push(new Uint32(25))
                .push("avatar").push("name").push("desc").push("3km").push("now");
        MarshalContainer.marshalMapStringString(people, Collections.singletonMap("meter", "3000"));
        PeopleItemInfo info = new PeopleItemInfo();
        info.unmarshall(new Unpack(people.toBytes()));
        assertEquals(42, info.uid);
        assertEquals(25, info.age);
        assertEquals("now", info.time);
        assertEquals("3000", info.meter);
    }

    @Test
    public void grabReplyReadsTheAnchorFlagBeforeTheTotalGold() throws IOException {
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        // Four Uint32 fields come first, then a single raw byte of 1 is written for the anchor
        // flag. It is written outside the Pack so that it takes exactly one byte.
        reply.write(new Pack().push(new Uint32(1)).push(new Uint32(0)).push(new Uint32(8)).push(new Uint32(42)).toBytes());
        reply.write(1);
        // The total gold of 500 follows the flag byte. A decoder that read the gold before the
        // flag would shift every later field by one byte and fail the three checks below.
        Pack rest = new Pack().push(new Uint32(500));
        MarshalContainer.marshalMapStringString(rest, Collections.singletonMap("id", "rp-1"));
        // Four trailing zero fields give the decoder bytes for the fields that follow the map.
        for (int i = 0; i < 4; i++) {
            rest.push(new Uint32(0));
        }
        reply.write(rest.toBytes());
        RedPacketProtocol.PGrabRedPacketRsp rsp = new RedPacketProtocol.PGrabRedPacketRsp();
        rsp.unString(new ByteString(reply.toByteArray()));
        assertTrue(rsp.isAnchor);
        assertEquals(500, rsp.totalgold.intValue());
        assertEquals(Collections.singletonMap("id", "rp-1"), rsp.redPacketInfo);
    }

    @Test
    public void truncatedBodyFailsToDecode() {
        // A Uint32 followed by a string. Dropping the last byte leaves the string short, so
        // decoding must throw BufferUnderflowException.
        byte[] whole = new Pack().push(new Uint32(0)).push("rp").toBytes();
        RedPacketProtocol.PGrabSrvRedPacketRsp rsp = new RedPacketProtocol.PGrabSrvRedPacketRsp();
        assertThrows(BufferUnderflowException.class,
                () -> rsp.unString(new ByteString(Arrays.copyOf(whole, whole.length - 1))));
    }

    @Test
    public void nanoMessagesRoundTripWithTheirTypes() {
        CallUp.StartCallUpResp callUp = new CallUp.StartCallUpResp();
        callUp.result = new com.yy.ent.callup.domain.nano.Common.Result();
        // A negative code in the nested Result checks that signed values survive the round trip
        // inside a sub-message.
        callUp.result.code = -1;
        callUp.result.message = "busy";
        CallUp.StartCallUpResp callUpIn = roundTrip(callUp, new CallUp.StartCallUpResp());
        assertEquals(-1, callUpIn.result.code);
        assertEquals("busy", callUpIn.result.message);
        assertTypes(callUpIn, 3722, 2);

        AnchorBrightFeed.GetAnchorBrightVideoListResp feed = new AnchorBrightFeed.GetAnchorBrightVideoListResp();
        AnchorBrightFeed.VideoInfo video = new AnchorBrightFeed.VideoInfo();
        video.resid = 9;
        // The integer-keyed map, a topic array whose name is set only on its second element, and a
        // second VideoInfo left at its defaults cover nested arrays and unset messages.
        video.extendInfo = Collections.singletonMap(3, "three");
        video.topics = new AnchorBrightFeed.Topic[]{new AnchorBrightFeed.Topic(), new AnchorBrightFeed.Topic()};
        video.topics[1].name = "t2";
        feed.videoInfos = new AnchorBrightFeed.VideoInfo[]{video, new AnchorBrightFeed.VideoInfo()};
        feed.extendInfo = Collections.singletonMap("k", "v");
        feed.isEnd = true;
        AnchorBrightFeed.GetAnchorBrightVideoListResp feedIn = roundTrip(feed, new AnchorBrightFeed.GetAnchorBrightVideoListResp());
        assertEquals(2, feedIn.videoInfos.length);
        assertEquals(9, feedIn.videoInfos[0].resid);
        assertEquals("three", feedIn.videoInfos[0].extendInfo.get(3));
        assertEquals("t2", feedIn.videoInfos[0].topics[1].name);
        assertEquals("v", feedIn.extendInfo.get("k"));
        // The feed and count responses share max type 7202 but differ in min type, so both values
        // are checked.
        assertTypes(feedIn, 7202, 151);

        VideoCount.GetShortVideoAndShenquCountResp count = new VideoCount.GetShortVideoAndShenquCountResp();
        count.tinyVideoCount = 5;
        count.shenquCount = 6;
        VideoCount.GetShortVideoAndShenquCountResp countIn = roundTrip(count, new VideoCount.GetShortVideoAndShenquCountResp());
        assertEquals(5, countIn.tinyVideoCount);
        assertEquals(6, countIn.shenquCount);
        assertTypes(countIn, 7202, 155);

        DummyMsgRecall.WakeUpRsp wake = new DummyMsgRecall.WakeUpRsp();
        wake.result = 3;
        assertEquals(3, roundTrip(wake, new DummyMsgRecall.WakeUpRsp()).result);
        // The types are read from the original message, since they come from its class and not
        // from decoded content.
        assertTypes(wake, 1041, 2);

        ChatRoomCenter.QueryOnlineRoomRsp rooms = new ChatRoomCenter.QueryOnlineRoomRsp();
        ChatRoomCenter.RoomHostess hostess = new ChatRoomCenter.RoomHostess();
        hostess.name = "主持";
        hostess.asid = 77;
        rooms.roomHostess = new ChatRoomCenter.RoomHostess[]{hostess};
        rooms.num = 2;
        ChatRoomCenter.QueryOnlineRoomRsp roomsIn = roundTrip(rooms, new ChatRoomCenter.QueryOnlineRoomRsp());
        assertEquals("主持", roomsIn.roomHostess[0].name);
        assertEquals(77, roomsIn.roomHostess[0].asid);
        assertEquals(2, roomsIn.num);

        FeverValue.FeverValueAnchorReq anchor = new FeverValue.FeverValueAnchorReq();
        // 1L << 40 needs more than 32 bits, so the check shows the uid is carried as a 64-bit
        // value.
        anchor.uid = 1L << 40;
        assertEquals(1L << 40, roundTrip(anchor, new FeverValue.FeverValueAnchorReq()).uid);

        YYOfficialActivityProtocol.MsgStatusResponse status = new YYOfficialActivityProtocol.MsgStatusResponse();
        YYOfficialActivityProtocol.ActivityMsg msg = new YYOfficialActivityProtocol.ActivityMsg();
        msg.isUp = true;
        msg.publishTime = "2024";
        // The same message instance fills both array slots. Each slot is encoded on its own, and
        // the checks read one field from each.
        status.lastMsg = new YYOfficialActivityProtocol.ActivityMsg[]{msg, msg};
        status.unvisitNum = 4;
        YYOfficialActivityProtocol.MsgStatusResponse statusIn = roundTrip(status, new YYOfficialActivityProtocol.MsgStatusResponse());
        assertEquals(4, statusIn.unvisitNum);
        assertEquals("2024", statusIn.lastMsg[1].publishTime);
        assertEquals(true, statusIn.lastMsg[0].isUp);

        // Each row pairs a request's max type with a response's min type, and the rows are checked
        // against the expected pairs as a whole.
        int[][] types = {
                {new FeverValue.FeverValueSearchReq().getMaxType().intValue(), new FeverValue.FeverValueSearchResp().getMinType().intValue()},
                {new ChatRoomCenter.QueryOnlineRoomReq().getMaxType().intValue(), new ChatRoomCenter.QueryOnlineRoomRsp().getMinType().intValue()},
                {new YYOfficialActivityProtocol.MsgListResponse().getMaxType().intValue(), new YYOfficialActivityProtocol.MsgVisitedResponse().getMinType().intValue()}};
        assertArrayEquals(new int[][]{{7310, 2}, {7320, 2}, {7330, 6}}, types);
    }
}
