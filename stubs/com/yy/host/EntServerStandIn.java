// Server stand-in for the ent service: decodes each request with the project's own codecs and
// answers from the in-memory state that a test or the host fills (anchors' fever values, online rooms).
package com.yy.host;

import com.garvato.core.ent.EntError;
import com.garvato.core.ent.IEntCoreManagerV2Core;
import com.garvato.core.ent.ProtosMapper;
import com.garvato.core.ent.protos.IEntProtocol;
import com.yy.ent.callup.domain.nano.Common;
import com.yy.ent.chatroom.center.domain.pb.nano.ChatRoomCenter;
import com.yy.ent.fevervalue.domain.pb.nano.FeverValue;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers in-process, from the public fields a test or the host fills, instead of over a network:
 * serve finds the request class that the constructor registered for the message types, decodes the
 * body, lets answer build the reply, and hands the receiver either the encoded reply or an
 * EntError.
 */
public class EntServerStandIn {

    /** Anchor uid to fever value. */
    public final Map<Long, Long> feverValues = new ConcurrentHashMap<>();
    /** The chat rooms online now, in the order they are answered. */
    public final List<ChatRoomCenter.RoomHostess> onlineRooms = new CopyOnWriteArrayList<>();
    /** How many times the chat-room guide may be shown. */
    public volatile int guideShowLimit;

    public EntServerStandIn() {
        ProtosMapper.add(FeverValue.FeverValueSearchReq.class, FeverValue.FeverValueAnchorReq.class,
                ChatRoomCenter.QueryOnlineRoomReq.class);
    }

    void serve(Uint32 maxType, Uint32 minType, byte[] body, IEntCoreManagerV2Core.Receiver receiver) {
        IEntProtocol answer;
        try {
            Class<? extends IEntProtocol> cls = ProtosMapper.get(maxType, minType);
            if (cls == null) {
                receiver.onError(new EntError("unknown message " + maxType + "/" + minType));
                return;
            }
            IEntProtocol req = cls.getDeclaredConstructor().newInstance();
            req.unString(new ByteString(body));
            answer = answer(req);
        } catch (ReflectiveOperationException | RuntimeException e) {
            receiver.onError(new EntError("bad request " + maxType + "/" + minType + ": " + e));
            return;
        }
        if (answer == null) {
            receiver.onError(new EntError("no service for " + maxType + "/" + minType));
            return;
        }
        ByteString out = new ByteString();
        answer.toString(out);
        receiver.onReceive(answer.getMaxType(), answer.getMinType(), out.getBytes());
    }

    private IEntProtocol answer(IEntProtocol req) {
        if (req instanceof FeverValue.FeverValueSearchReq) {
            FeverValue.FeverValueSearchResp rsp = new FeverValue.FeverValueSearchResp();
            rsp.result = result(0, "");
            rsp.list = ranked().toArray(new FeverValue.FeverValueInfo[0]);
            return rsp;
        }
        if (req instanceof FeverValue.FeverValueAnchorReq) {
            long uid = ((FeverValue.FeverValueAnchorReq) req).uid;
            FeverValue.FeverValueAnchorResp rsp = new FeverValue.FeverValueAnchorResp();
            List<FeverValue.FeverValueInfo> ranked = ranked();
            // Ranks are rebuilt from feverValues on every request; anchors with equal values keep
            // whatever order the map gives, so their relative ranks are not fixed.
            for (int i = 0; i < ranked.size(); i++) {
                if (ranked.get(i).uid == uid) {
                    rsp.result = result(0, "");
                    rsp.info = ranked.get(i);
                    rsp.rank = i + 1;
                    return rsp;
                }
            }
            rsp.result = result(1, "no fever value for anchor " + uid);
            return rsp;
        }
        if (req instanceof ChatRoomCenter.QueryOnlineRoomReq) {
            int size = ((ChatRoomCenter.QueryOnlineRoomReq) req).size;
            List<ChatRoomCenter.RoomHostess> rooms = new ArrayList<>(onlineRooms);
            // A size of zero or less, or one at least the room count, returns every room; size 2
            // with 5 rooms online gives the first two.
            if (size > 0 && size < rooms.size()) {
                rooms = rooms.subList(0, size);
            }
            ChatRoomCenter.QueryOnlineRoomRsp rsp = new ChatRoomCenter.QueryOnlineRoomRsp();
            if (rooms.isEmpty()) {
                rsp.result = result(1, "no chat room online");
                return rsp;
            }
            rsp.result = result(0, "");
            rsp.roomHostess = rooms.toArray(new ChatRoomCenter.RoomHostess[0]);
            rsp.num = guideShowLimit;
            return rsp;
        }
        return null;
    }

    /** Every anchor's value, highest first. */
    private List<FeverValue.FeverValueInfo> ranked() {
        List<FeverValue.FeverValueInfo> list = new ArrayList<>();
        for (Map.Entry<Long, Long> e : feverValues.entrySet()) {
            FeverValue.FeverValueInfo info = new FeverValue.FeverValueInfo();
            info.uid = e.getKey();
            info.value = e.getValue();
            list.add(info);
        }
        list.sort((a, b) -> Long.compare(b.value, a.value));
        return list;
    }

    private static Common.Result result(int code, String message) {
        Common.Result result = new Common.Result();
        result.code = code;
        result.message = message;
        return result;
    }
}
