/*
 * Defines the binary messages of the red packet service. Each nested class is one request,
 * response or broadcast, and all of them share the major type MSG_MAX_RED_PACKET while MsgMinType
 * tells them apart. Outgoing messages push their fields into a Pack in a fixed order and store the
 * bytes in a ByteString through toString(ByteString). Incoming ones pop the same order back out of
 * an Unpack in unString(ByteString), usually scalars first and maps or lists last.
 * registerProtocols hands every message class to ProtosMapper.add in one call, and the push or pop
 * order in each class is the wire contract with the peer.
 */
package com.garvato.core.redpacket;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.UnmarshalContainer;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.garvato.core.ent.ProtosMapper;
import com.garvato.core.ent.protos.EntProtocolAdapter;
import com.garvato.core.ent.protos.IEntProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A holder with no instance state. All behaviour lives in the static nested message classes and
 * the static registerProtocols method.
 */
public class RedPacketProtocol {
    public static final String PRE_KEY_HAS_AD = "adRPInfo";
    public static final String SEND_AD_KEY = "adRPCfgId";

    /**
     * The single major type used by every message here. Most classes expose it through a static
     * sMaxType field, while TreaureBoxOpenReq passes it to its superclass constructor.
     */
    public final static class MsgMaxType {
        public static final Uint32 MSG_MAX_RED_PACKET = new Uint32(60);
    }

    /**
     * 红包服务器
     */
    public static class MsgMinType {
        //客户端发起的红包请求
        public static final Uint32 MIN_TYPE_PRE_REDPACKET_REQ = new Uint32(17);
        /**
         * Together with the major type, a minor value picks out one message. All minor values
         * listed here are distinct, and a request and its reply use different ones, for example 13
         * for the grab request and 14 for its reply. A new message needs a value not already used
         * in this class.
         */
        public static final Uint32 MIN_TYPE_PRE_REDPACKET_RSP = new Uint32(1);
        public static final Uint32 MIN_TYPE_REDPACKET_REQ = new Uint32(2);
        public static final Uint32 MIN_TYPE_REDPACKET_RSP = new Uint32(3);
        public static final Uint32 MIN_TYPE_CHANNEL_REDPACKET_BC = new Uint32(4);
        public static final Uint32 MIN_TYPE_GET_REDPACKET_LIST_REQ = new Uint32(7);
        public static final Uint32 MIN_TYPE_GET_REDPACKET_LIST_RSP = new Uint32(8);
        public static final Uint32 MIN_TYPE_GRAB_REDPACKET_REQ = new Uint32(13);
        public static final Uint32 MIN_TYPE_GRAB_REDPACKET_RSP = new Uint32(14);
        public static final Uint32 MIN_TYPE_ANCHOR_GOLD_REMIND_REQ = new Uint32(18);
        public static final Uint32 MIN_TYPE_ANCHOR_GOLD_REMIND_RSP = new Uint32(19);
        public static final Uint32 MIN_TYPE_BC_AD_REDPACKET = new Uint32(31);
        public static final Uint32 REQ_GRAB_RP_STATUS_MOB = new Uint32(32);
        public static final Uint32 RES_GRAB_RP_STATUS_MOB = new Uint32(33);
        public static final Uint32 MIN_RED_BAG_RESULT_DETAILS_REQ = new Uint32(29);
        public static final Uint32 MIN_RED_BAG_RESULT_DETAILS_RSP = new Uint32(30);
        public static final Uint32 BC_SRV_REDPACKET = new Uint32(34);
        public static final Uint32 MIN_TYPE_GRAB_COMMONREDPACKET_REQ = new Uint32(44);
        public static final Uint32 RES_GRAB_SRV_REDPACKET = new Uint32(45);
        public static final Uint32 MIN_TYPE_GET_COMMONREDPACKET_LIST_REQ = new Uint32(40);
        public static final Uint32 MIN_TYPE_GET_COMMONREDPACKET_LIST_RSP = new Uint32(41);
        public static final Uint32 TREASUREBOX_OPEN_REQ = new Uint32(49);

    }

    /**
     * Passes all 22 nested message classes to ProtosMapper.add as one varargs call. This includes
     * TreaureBoxOpenReq, which gets its types from its constructor instead of static fields. A
     * message class missing from this list is never handed to the mapper by this method.
     */
    public static void registerProtocols() {
        ProtosMapper.add(
                PPreRedPacketReq.class, //17
                PPreRedPacketRsp.class,

                PRedPacketReq.class,
                PRedPacketRsp.class,

                PRedPacketChBC.class,
                PGetRedPacketListReq.class,
                PGetRedPacketListRsp.class,
                PGrabRedPacketReq.class,
                PGrabRedPacketRsp.class,
                PAnchorGoldRemindReq.class,
                PAnchorGoldRemindRsp.class,
                /////////////////////////////广告红包
                PAdRedPacketBC.class,
                /** 请求加入通用红包入口 */
                PMobGrabRedPacketStatusReq.class,
                PMobGrabRedPacketStatusRes.class,
                PMobGrabRedPacketResultDetailsReq.class, //请求红包信息
                PMobGrabRedPacketResultDetailsRsp.class,//请求红包响应
                PSrvSendRedPacketBC.class,
                PGrabCommenRedPacketReq.class,
                PGrabSrvRedPacketRsp.class,
                PGetCommenRedPacketListReq.class,
                PGetCommenRedPacketListRsp.class,
                TreaureBoxOpenReq.class
        );
    }

    /**
     * Outgoing pre-request carrying the user type, client version, platform and an extension map.
     * It only packs, so its matching reply is decoded by PPreRedPacketRsp.
     */
    public static class PPreRedPacketReq implements IEntProtocol {

        /**
         * getMaxType and getMinType return these static constants, so every instance of the class
         * reports the same type pair regardless of its field values.
         */
        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_PRE_REDPACKET_REQ;
        /**
         * Every field has a non-null default: zero Uint32 values, empty strings and an empty map.
         * A request built without setting anything can therefore still be packed.
         */
        public Uint32 userType = new Uint32(0);         //2  用户类型，1主播，0普通用户；默认0
        public String yyVersion = "";            //3  YY版本号
        public Uint32 platform = new Uint32(0);         //4  手机平台，1android，2ios，3windowsphone
        public Map<String, String> extend = new HashMap<String, String>();       //5  扩展字段 -> 主播帐号YY ;

        @Override
        public void toString(ByteString result) {
            // The order is userType, yyVersion, platform, then the extend map. The receiver reads
            // these by position, so inserting, removing or swapping a push shifts every later
            // field on the other side.
            Pack pack = new Pack();
            pack.push(userType);
            pack.push(yyVersion);
            pack.push(platform);
            MarshalContainer.marshalMapStringString(pack, extend);
            // The packed bytes are delivered only by setting them on the ByteString passed in. The
            // method returns nothing, and the caller reads the result from that parameter.
            result.setBytes(pack.toBytes());
        }

        /**
         * Decoding is not implemented for this outgoing message. Calling it leaves every field as
         * it was.
         */
        @Override
        public void unString(ByteString data) {
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }
    }

    /**
     * Decode-only reply to the pre-request. Its toString(ByteString) writes nothing into the
     * holder.
     */
    public static class PPreRedPacketRsp implements IEntProtocol {

        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_PRE_REDPACKET_RSP;
        public Uint32 result = new Uint32(0);     //2  结果码
        public Uint32 userType = new Uint32(0);    //3  用户类型，1主播，0普通用户；默认0
        public Uint32 realPopularity = new Uint32(0); //4  真实人气
        public Uint32 redPacketMinAmount = new Uint32(0); //5  红包最小金额
        public Uint32 anchorGoldAmount = new Uint32(0); //6  红包的数量，用于红包的UI显示
        public String yesterdayUserNick = ""; //7  昨日红包最大贡献者
        public Uint32 yesterdayMaxYBAmount = new Uint32(0); //8  昨日贡献的单个红包最大值(YB)
        public Boolean goldRemind = false; //9  主播换币停播提醒开启状态，true为开启，false为关闭
        /**
         * Unlike the other strings in this class, remindText has no default. It stays null until
         * unString assigns it.
         */
        public String remindText; //10 主播换币停播提醒文案
        /**
         * The container fields are created up front because unString passes them to
         * UnmarshalContainer to be filled in place rather than assigning new containers.
         */
        public List<String> words = new ArrayList<String>();  //11    red packet title list
        public Map<String, String> extend = new HashMap<String, String>();      //12  扩展字段

        @Override
        public void toString(ByteString result) {
        }

        @Override
        public void unString(ByteString data) {
            // Pops follow the wire order exactly: five Uint32 values, the nick string, one more
            // Uint32, the Boolean, the remind text, then the word list and the extend map. Each
            // pop consumes bytes, so a missing or mistyped pop misreads every field after it.
            Unpack up = new Unpack(data.getBytes());
            result = up.popUint32();
            userType = up.popUint32();
            realPopularity = up.popUint32();
            redPacketMinAmount = up.popUint32();
            anchorGoldAmount = up.popUint32();
            yesterdayUserNick = up.popString();
            yesterdayMaxYBAmount = up.popUint32();
            goldRemind = up.popBoolean();
            remindText = up.popString();
            // The word list comes before the extend map on the wire. Reading them in the other
            // order would parse list bytes as map bytes.
            UnmarshalContainer.unmarshalColString(up, words);
            UnmarshalContainer.unmarshalMapStringString(up, extend);
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        /**
         * Text form of every decoded field for display. It is a separate overload from the binary
         * toString(ByteString) and has no effect on the wire format.
         */
        @Override
        public String toString() {
            return "PPreRedPacketRsp{" +
                    "result=" + result +
                    ", userType=" + userType +
                    ", realPopularity=" + realPopularity +
                    ", redPacketMinAmount=" + redPacketMinAmount +
                    ", anchorGoldAmount=" + anchorGoldAmount +
                    ", yesterdayUserNick='" + yesterdayUserNick + '\'' +
                    ", yesterdayMaxYBAmount=" + yesterdayMaxYBAmount +
                    ", goldRemind=" + goldRemind +
                    ", remindText='" + remindText + '\'' +
                    ", words=" + words +
                    ", extend=" + extend +
                    '}';
        }
    }

    /**
     * Outgoing request that sends a red packet. It packs 13 scalar fields (ids, type, amounts,
     * message, client and device details) followed by the extend map, and has no decoding.
     */
    public static class PRedPacketReq implements IEntProtocol {

        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_REDPACKET_REQ;
        public Uint32 anchorId = new Uint32(0);      //2  主播ID(YYID)
        public Uint32 userType = new Uint32(0);      //3  用户类型，1主播，0普通用户
        public Uint32 redPacketType = new Uint32(0); //4  红包类型，1普通红包，2拼手气红包
        public Uint32 totalAmount = new Uint32(0);   //5  红包总金额(YB)
        /**
         * Nothing in this class checks redPacketNum against totalAmount or redPacketType.
         * toString(ByteString) sends both as set, so the rule in the field comment is the caller's
         * to keep: with redPacketType 1 and totalAmount 50, redPacketNum would also be 50.
         */
        public Uint32 redPacketNum = new Uint32(0);  //6  红包的数量，用于红包的UI显示；注：普通红包数量与金额一致
        public Uint32 realPopularity = new Uint32(0); //7  主播真实人气(未取整前的真实人气)
        public String word = "";             //8  留言
        public String yyVersion = "";        //9  YY版本号
        public Uint32 platform = new Uint32(0);      //10 手机平台，1android，2ios，3windowsphone
        public String source = "";           //11 来源
        public String imei = "";             //12 imei
        public String ip = "";               //13 ip
        public String mac = "";              //14 mac
        public Map<String, String> extend = new HashMap<String, String>();      //15 扩展字段

        @Override
        public void toString(ByteString result) {
            // Thirteen pushes, then the map, in declaration order from anchorId to mac. Numbers
            // and strings alternate in places, for example realPopularity then word then
            // yyVersion, so the peer must read each slot with the same type.
            Pack pack = new Pack();
            pack.push(anchorId);
            pack.push(userType);
            pack.push(redPacketType);
            pack.push(totalAmount);
            pack.push(redPacketNum);
            pack.push(realPopularity);
            pack.push(word);
            pack.push(yyVersion);
            pack.push(platform);
            pack.push(source);
            pack.push(imei);
            pack.push(ip);
            pack.push(mac);
            MarshalContainer.marshalMapStringString(pack, extend);
            result.setBytes(pack.toBytes());
        }

        /**
         * Empty on purpose for this send-only message. Decoding into it changes nothing.
         */
        @Override
        public void unString(ByteString data) {

        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        /**
         * Lists every field including the device values, so this text is broader than what the map
         * alone would show.
         */
        @Override
        public String toString() {
            return "PRedPacketReq{" +
                    "anchorId=" + anchorId +
                    ", userType=" + userType +
                    ", redPacketType=" + redPacketType +
                    ", totalAmount=" + totalAmount +
                    ", redPacketNum=" + redPacketNum +
                    ", realPopularity=" + realPopularity +
                    ", word='" + word + '\'' +
                    ", yyVersion='" + yyVersion + '\'' +
                    ", platform=" + platform +
                    ", source='" + source + '\'' +
                    ", imei='" + imei + '\'' +
                    ", ip='" + ip + '\'' +
                    ", mac='" + mac + '\'' +
                    ", extend=" + extend +
                    '}';
        }
    }

    /**
     * Decode-only reply to PRedPacketReq, carrying a result code, the total amount and an
     * extension map.
     */
    public static class PRedPacketRsp implements IEntProtocol {

        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_REDPACKET_RSP;
        public Uint32 result = new Uint32(0);   //2  结果码
        public Uint32 totalAmount = new Uint32(0); //3  红包总额
        public Map<String, String> extend = new HashMap<String, String>();      //4  扩展字段

        @Override
        public void toString(ByteString result) {
        }

        @Override
        public void unString(ByteString data) {
            // Three reads in wire order: result, then totalAmount, then the extend map.
            Unpack up = new Unpack(data.getBytes());
            result = up.popUint32();
            totalAmount = up.popUint32();
            UnmarshalContainer.unmarshalMapStringString(up, extend);
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public String toString() {
            return "PRedPacketRsp{" +
                    "result=" + result +
                    ", extend=" + extend +
                    '}';
        }
    }

    /**
     * Decode-only channel broadcast of a red packet. It carries the packet id, its type and
     * message, the sender's and anchor's ids, display name and avatar, and yesterday's top
     * contributor figures.
     */
    public static class PRedPacketChBC implements IEntProtocol {

        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_CHANNEL_REDPACKET_BC;
        public String redPacketId = "";      //2  红包ID
        public Uint32 userType = new Uint32(0);      //3  用户类型，1主播，0普通用户
        /**
         * This broadcast's type field has more listed values than the request's, adding 10 and 11
         * per the field comment. Code switching on it should not assume only 1 and 2 can arrive.
         */
        public Uint32 redPacketType = new Uint32(0); //4  红包类型，1普通红包，2拼手气红包，10等级提升红包，11停播提醒
        public String word = "";             //5  留言
        public Uint32 uid = new Uint32(0);           //6  用户Yymeid
        public Uint32 anchorId = new Uint32(0);      //7  主播yymeid
        public String nick = "";             //8  用户昵称
        public String avatarUrl = "";        //9  用户头像
        public String yesterdayUserNick = ""; //10 昨日红包大赢家或异常时停播提醒主播昵称
        public Uint32 yesterdayMaxYBAmount = new Uint32(0); //11 昨日贡献的单个红包最大值(YB)
        public Map<String, String> extend = new HashMap<String, String>();      //12 扩展字段

        @Override
        public void toString(ByteString result) {
        }

        @Override
        public void unString(ByteString data) {
            // Strings and Uint32 values interleave here: id string, two Uint32, the word, two
            // Uint32 ids, three strings, one Uint32, then extend. Each pop must use the matching
            // type or the reader falls out of step for the rest of the message.
            Unpack unpack = new Unpack(data.getBytes());
            redPacketId = unpack.popString();
            userType = unpack.popUint32();
            redPacketType = unpack.popUint32();
            word = unpack.popString();
            uid = unpack.popUint32();
            anchorId = unpack.popUint32();
            nick = unpack.popString();
            avatarUrl = unpack.popString();
            yesterdayUserNick = unpack.popString();
            yesterdayMaxYBAmount = unpack.popUint32();
            UnmarshalContainer.unmarshalMapStringString(unpack, extend);
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }
    }

    /**
     * Outgoing list request. Its layout (userType, yyVersion, platform, extend) is the same as
     * PPreRedPacketReq and PAnchorGoldRemindReq; only the minor type differs.
     */
    public static class PGetRedPacketListReq implements IEntProtocol {

        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_GET_REDPACKET_LIST_REQ;
        public Uint32 userType = new Uint32(0);      //2  用户类型，1主播，0普通用户
        public String yyVersion = "";        //3  YY版本号
        public Uint32 platform = new Uint32(0);      //4  手机平台，1android，2ios，3windowsphone
        public Map<String, String> extend = new HashMap<String, String>();      //5  扩展字段

        @Override
        public void toString(ByteString result) {
            // Same four-part push order as the other user-type requests. Keep it in step with the
            // peer's decoder for this minor type.
            Pack pack = new Pack();
            pack.push(userType);
            pack.push(yyVersion);
            pack.push(platform);
            MarshalContainer.marshalMapStringString(pack, extend);
            result.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString data) {
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }
    }

    /**
     * Decode-only reply listing the currently valid red packets as a map of string maps, plus a
     * count and an extension map.
     */
    public static class PGetRedPacketListRsp implements IEntProtocol {

        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_GET_REDPACKET_LIST_RSP;
        public Uint32 result = new Uint32(0);        //2  结果码
        /**
         * The count and the map are read independently. Nothing here checks that validRedPacketNum
         * equals the number of entries in redPacketList.
         */
        public Uint32 validRedPacketNum = new Uint32(0); //3  有效红包数量
        /**
         * A LinkedHashMap keeps entries in the order the unmarshal helper inserts them. Iteration
         * therefore follows that order instead of hash order, and a plain HashMap would scramble
         * the list order for callers.
         */
        public Map<String, Map<String, String>> redPacketList = new LinkedHashMap<String, Map<String, String>>(); //4  有效红包列表
        public Map<String, String> extend = new HashMap<String, String>();      //5  扩展字段

        @Override
        public void toString(ByteString result) {
        }

        @Override
        public void unString(ByteString data) {
            Unpack unpack = new Unpack(data.getBytes());
            result = unpack.popUint32();
            validRedPacketNum = unpack.popUint32();
            // The nested map sits between the count and the extend map on the wire. It must use
            // the map-of-maps helper, not the flat map helper, or the extend map that follows is
            // misread.
            UnmarshalContainer.unmarshalMapStringMapStringString(unpack, redPacketList);
            UnmarshalContainer.unmarshalMapStringString(unpack, extend);
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public String toString() {
            return "PGetRedPacketListRsp{" +
                    "result=" + result +
                    ", validRedPacketNum=" + validRedPacketNum +
                    ", redPacketList=" + redPacketList +
                    ", extend=" + extend +
                    '}';
        }
    }


    /**
     * Outgoing grab request naming one red packet by its string id, followed by the extension map.
     */
    public static class PGrabRedPacketReq implements IEntProtocol {

        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_GRAB_REDPACKET_REQ;
        public String id = "";               //2  红包ID
        public Map<String, String> extend = new HashMap<String, String>();      //3  扩展字段

        @Override
        public void toString(ByteString result) {
            // Only two items are packed: the id string, then the extend map.
            Pack pack = new Pack();
            pack.push(id);
            MarshalContainer.marshalMapStringString(pack, extend);
            result.setBytes(pack.toBytes());
        }


        @Override
        public void unString(ByteString data) {
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public String toString() {
            return "PGrabRedPacketReq{" +
                    "id='" + id + '\'' +
                    ", extend=" + extend +
                    '}';
        }
    }

    /**
     * 接收红包Rsp
     */
    public static class PGrabRedPacketRsp implements IEntProtocol {

        /**
         * Decode-only grab reply whose type field says which of the other fields carry meaning.
         * The layout is fixed for all types.
         */
        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_GRAB_REDPACKET_RSP;
        /**
         * unString reads every field no matter the type value. For type 2 only lastMaxuserInfo and
         * the common fields are described as valid, while money, toUID and the other type-specific
         * fields hold whatever the sender packed.
         */
        public Uint32 type = new Uint32(0);          //2  消息类型，1返回红包结果信息，2返回最后一个人的信息，3广播中奖，6返回给主播的领取信息，7收到的主播红包支付金额(YB)，主播收到红包金额(GOLD)。
        public Uint32 result = new Uint32(0);        //3  结果码，0表示成功
        public Uint32 money = new Uint32(0);         //4  领取的红包金额（type为1或3时有效）
        /**
         * Per the field comment, a zero here means an anonymous receiver, not a missing value.
         * Code should test for 0 rather than treat it as unset.
         */
        public Uint32 toUID = new Uint32(0);         //5  接受者的yyid（type为1或3时有效），为0表示是匿名用户
        /**
         * A primitive boolean, unlike the boxed goldRemind fields in other messages, so it always
         * has a value and defaults to false.
         */
        public boolean isAnchor = false;  //6  是否主播（type为1或3时有效，有效值：0，1）
        public Uint32 totalgold = new Uint32(0);     //7  主播红包总金额(GOLD)（type为1或6时有效）
        public Map<String, String> redPacketInfo = new HashMap<String, String>(); //8  红包信息（type为1或3时有效） 包括(id,发言,用户ID)
        public Map<String, String> ownerInfo = new HashMap<String, String>();      //9  发红包用户信息（type为1或3时有效）包括（nick, uid ,avatar）
        public Map<String, String> lastMaxuserInfo = new HashMap<String, String>();  //10 最后领取用户信息（type为2时有效） 包括（nick, uid ,avatar）
        /**
         * Each element is one user's string map. The list is filled in place by the
         * collection-of-maps helper during unString.
         */
        public List<Map<String, String>> grabUserList = new ArrayList<Map<String, String>>();                   //11 领取的用户列表 包括（nick, uid ,avatar）
        public Map<String, String> extend = new HashMap<String, String>();      //12 扩展字段

        @Override
        public void toString(ByteString result) {
        }

        /**
         * Unlike the other text forms in this file, this one begins with a bare brace and no class
         * name.
         */
        @Override
        public String toString() {
            return "{" +
                    "type=" + type +
                    ", result=" + result +
                    ", money=" + money +
                    ", toUID=" + toUID +
                    ", isAnchor=" + isAnchor +
                    ", totalgold=" + totalgold +
                    ", redPacketInfo=" + redPacketInfo +
                    ", ownerInfo=" + ownerInfo +
                    ", lastMaxuserInfo=" + lastMaxuserInfo +
                    ", grabUserList=" + grabUserList +
                    ", extend=" + extend +
                    '}';
        }

        @Override
        public void unString(ByteString data) {
            // Four Uint32 values are read first: type, result, money and toUID.
            Unpack unpack = new Unpack(data.getBytes());
            type = unpack.popUint32();
            result = unpack.popUint32();
            money = unpack.popUint32();
            toUID = unpack.popUint32();
            // Fields 6 and 7 in their numbered order: isAnchor and then totalgold.
            isAnchor = unpack.popBoolean();
            totalgold = unpack.popUint32();
            // Three flat maps follow in wire order: redPacketInfo, ownerInfo, then
            // lastMaxuserInfo. They are all read on every decode even when the type leaves them
            // empty.
            UnmarshalContainer.unmarshalMapStringString(unpack, redPacketInfo);
            UnmarshalContainer.unmarshalMapStringString(unpack, ownerInfo);
            UnmarshalContainer.unmarshalMapStringString(unpack, lastMaxuserInfo);
            // grabUserList is the only list of maps here and comes before extend. It needs the
            // collection helper, because the flat map helper would read the wrong shape and break
            // the extend read after it.
            UnmarshalContainer.unmarshalColMapStringString(unpack, grabUserList);
            UnmarshalContainer.unmarshalMapStringString(unpack, extend);

        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }
    }


    /**
     * Outgoing request for the anchor's gold remind setting. It packs user type, version, platform
     * and the extension map.
     */
    public static class PAnchorGoldRemindReq implements IEntProtocol {

        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_ANCHOR_GOLD_REMIND_REQ;
        public Uint32 userType = new Uint32(0);  //2  用户类型，1主播，0普通用户?
        public String yyVersion = "";    //3    Yy版本号
        public Uint32 platform = new Uint32(0);        //4    1 Android,2 ios,3 windowsphone
        public Map<String, String> extend = new HashMap<String, String>();  //5    扩展字段

        @Override
        public void toString(ByteString result) {
            // Same four-part push order as PPreRedPacketReq and PGetRedPacketListReq.
            Pack pack = new Pack();
            pack.push(userType);
            pack.push(yyVersion);
            pack.push(platform);
            MarshalContainer.marshalMapStringString(pack, extend);
            result.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString data) {
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }
    }

    /**
     * C <- S resp
     */
    public static class PAnchorGoldRemindRsp implements IEntProtocol {
        //回推结构
        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        /**
         * Decode-only reply with a result code, the remind switch, its text and an extension map.
         * The switch and text use the same types as goldRemind and remindText in PPreRedPacketRsp.
         */
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_ANCHOR_GOLD_REMIND_RSP;
        public Uint32 result = new Uint32(0);          //2  主播换币停播提醒消息的结果
        public Boolean goldRemind = false;            //3  主播换币停播提醒是否打开标志
        /**
         * No default value, so this stays null until unString assigns it.
         */
        public String remindText;                //4  停播时长
        public Map<String, String> extend = new HashMap<String, String>(); //5 扩展

        @Override
        public void toString(ByteString result) {
        }

        @Override
        public void unString(ByteString data) {
            // Read order: result, the Boolean switch, the text, then extend.
            Unpack unpack = new Unpack(data.getBytes());
            result = unpack.popUint32();
            goldRemind = unpack.popBoolean();
            remindText = unpack.popString();
            UnmarshalContainer.unmarshalMapStringString(unpack, extend);
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public String toString() {
            return "PAnchorGoldRemindRsp{" +
                    "result=" + result +
                    ", goldRemind=" + goldRemind +
                    ", remindText='" + remindText + '\'' +
                    ", extend=" + extend +
                    '}';
        }
    }

    /**
     * Decode-only ad red packet broadcast. Every field except ext starts as null and is assigned
     * only by unString.
     */
    public static class PAdRedPacketBC implements IEntProtocol {
        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_BC_AD_REDPACKET;
        public String name;
        public String adRPId;
        /**
         * How the packet is grabbed, as a Uint32. It stays null on an object that was never
         * decoded, so reading it before unString gives null rather than zero.
         */
        public Uint32 grabWay;
        public String word;
        public String choiceQuestion;
        public String url;
        public HashMap<String, String> ext = new HashMap<String, String>();

        @Override
        public void toString(ByteString result) {

        }

        @Override
        public String toString() {
            return "PAdRedPacketBC{" +
                    "name='" + name + '\'' +
                    ", adRPId='" + adRPId + '\'' +
                    ", grabWay=" + grabWay +
                    ", word='" + word + '\'' +
                    ", choiceQuestion='" + choiceQuestion + '\'' +
                    ", url='" + url + '\'' +
                    ", ext=" + ext +
                    '}';
        }

        @Override
        public void unString(ByteString data) {
            // Pops six fields in order: name and adRPId strings, the grabWay Uint32, then word,
            // choiceQuestion and url strings, followed by the ext map.
            Unpack unpack = new Unpack(data.getBytes());
            name = unpack.popString();
            adRPId = unpack.popString();
            grabWay = unpack.popUint32();
            word = unpack.popString();
            choiceQuestion = unpack.popString();
            url = unpack.popString();
            UnmarshalContainer.unmarshalMapStringString(unpack, ext);

        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }
    }

    /**
     * 请求加入通用红包，检查通用红包资格
     */
    public static class PMobGrabRedPacketStatusReq implements IEntProtocol {

        /**
         * Outgoing status request for one packet. rpId has no default and is null unless set
         * before packing. The extend map has package access only, so code outside this package
         * cannot add entries and always sends it as created here.
         */
        public static Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static Uint32 sMinType = MsgMinType.REQ_GRAB_RP_STATUS_MOB;

        String protcolName;
        // 	数据类型 	属性 	参数名 	含义
//        String 	    必须  	        RedId  	红包ID号
        public String rpId;
        // Map<String、	String> 	必须 	Extend 扩展字段,备用
        Map<String, String> extend = new HashMap<String, String>();

        @Override
        public void toString(ByteString result) {
            // The request packs only rpId and the extend map.
            Pack pack = new Pack();
            pack.push(rpId);
            MarshalContainer.marshalMapStringString(pack, extend);
            result.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString data) {
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }
    }

    /**
     * C <- S resp
     */
    public static class PMobGrabRedPacketStatusRes implements IEntProtocol {
        /**
         * Plain int codes for rpStatus: 0 means not all grabbed, 1 means all grabbed, 2 means
         * expired. rpStatus is a Uint32, so a check compares its numeric value with these ints
         * rather than calling equals between the two types.
         */
        public static final int STATUS_UNFINISH = 0;//红包未抢完
        public static final int STATUS_FINISHED = 1;//红包被抢完
        public static final int STATUS_TIMEOUT = 2; //红包过期
        /**
         * Decode-only reply to the status request. All scalar fields start null and are assigned
         * by unString.
         */
        static Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        static Uint32 sMinType = MsgMinType.RES_GRAB_RP_STATUS_MOB;
        //UINT32 	Result 	0表示成功
        public Uint32 result;
        //	String    RedId  	红包ID号
        public String rpId;
        //  GrabbedAmount 已经领取的红包金额（单位：金币）
        public Uint32 grabbedAmount;
        // RedStatus;红包状态：0未抢完，1抢完，2过期
        public Uint32 rpStatus;
        // Map<String、	String> 	必须 	Extend 扩展字段,备用
        public Map<String, String> extend = new HashMap<String, String>();

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public void toString(ByteString result) {
        }

        @Override
        public void unString(ByteString data) {
            // Read order: result, rpId, grabbedAmount, rpStatus, then extend. grabbedAmount is in
            // gold per its comment.
            Unpack unpack = new Unpack(data.getBytes());
            result = unpack.popUint32();
            rpId = unpack.popString();
            grabbedAmount = unpack.popUint32();
            rpStatus = unpack.popUint32();
            UnmarshalContainer.unmarshalMapStringString(unpack, extend);
        }
    }

    /**
     * 请求红包信息
     */
    public static class PMobGrabRedPacketResultDetailsReq implements IEntProtocol {


        /**
         * Outgoing paged request for one packet's grab results, carrying the page index and size,
         * client version and platform.
         */
        public static Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static Uint32 sMinType = MsgMinType.MIN_RED_BAG_RESULT_DETAILS_REQ;

        public String rpId = "";
        /**
         * Pages are zero-based. For example, pageIndex 2 with pageLimit 20 asks for the third page
         * of up to 20 entries.
         */
        public Uint32 pageIndex = new Uint32(0);     //第几页 0 表示第一页
        public Uint32 pageLimit = new Uint32(0);     //每页条数
        public String yyVersion = "";    //Yy版本号
        public Uint32 platform = new Uint32(0);        //1 Android,2 ios,3 windowsphone
        /**
         * Package-private and created empty. Outside this package it cannot be filled, so it is
         * sent as an empty map.
         */
        Map<String, String> extraInfo = new HashMap<String, String>();  //扩展字段

        @Override
        public void toString(ByteString result) {
            // Push order: rpId, pageIndex, pageLimit, yyVersion, platform, then extraInfo.
            Pack pack = new Pack();
            pack.push(rpId);
            pack.push(pageIndex);
            pack.push(pageLimit);
            pack.push(yyVersion);
            pack.push(platform);
            MarshalContainer.marshalMapStringString(pack, extraInfo);
            result.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString data) {
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public String toString() {
            return "PMobGrabRedPacketResultDetailsReq{" +
                    "rpId=" + rpId +
                    ", pageIndex=" + pageIndex +
                    ", pageLimit=" + pageLimit +
                    ", yyVersion=" + yyVersion +
                    ", platform=" + platform +
                    '}';
        }
    }

    /**
     * Decode-only page of grab results for one packet. Ten scalar fields are followed by a list of
     * row maps and the extension map.
     */
    public static class PMobGrabRedPacketResultDetailsRsp implements IEntProtocol {
        static Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        static Uint32 sMinType = MsgMinType.MIN_RED_BAG_RESULT_DETAILS_RSP;

        public Uint32 result = new Uint32(0);
        public String rpId = "";
        public Uint32 rpStatus = new Uint32(0);
        public Uint32 rpOwn = new Uint32(0);
        public Uint32 rpAmount = new Uint32(0);
        /**
         * Echoes which page this reply holds, using the same zero-based indexing as the request's
         * pageIndex.
         */
        public Uint32 curPageIndex = new Uint32(0);
        public Uint32 pageSum = new Uint32(0);
        public Uint32 rpGrab = new Uint32(0);
        public Uint32 rpSum = new Uint32(0);
        public Uint32 rpLeft = new Uint32(0);
        /**
         * Each row is a string map for one entry on this page. It is filled in place by the
         * collection-of-maps helper.
         */
        public ArrayList<Map<String, String>> content = new ArrayList<Map<String, String>>();
        public Map<String, String> extend = new HashMap<String, String>();

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public void toString(ByteString result) {
        }

        @Override
        public void unString(ByteString data) {
            // Ten scalars in wire order: result, the rpId string, then eight Uint32 values from
            // rpStatus through rpLeft.
            Unpack up = new Unpack(data.getBytes());
            result = up.popUint32();
            rpId = up.popString();
            rpStatus = up.popUint32();
            rpOwn = up.popUint32();
            rpAmount = up.popUint32();
            curPageIndex = up.popUint32();
            pageSum = up.popUint32();
            rpGrab = up.popUint32();
            rpSum = up.popUint32();
            rpLeft = up.popUint32();
            // The row list precedes extend on the wire, so the two helper calls must stay in this
            // order.
            UnmarshalContainer.unmarshalColMapStringString(up, content);
            UnmarshalContainer.unmarshalMapStringString(up, extend);
        }

        @Override
        public String toString() {
            return "PMobGrabRedPacketResultDetailsRsp{" +
                    "result=" + result +
                    ", rpId=" + rpId +
                    ", rpStatus=" + rpStatus +
                    ", rpOwn=" + rpOwn +
                    ", rpAmount=" + rpAmount +
                    ", curPageIndex=" + curPageIndex +
                    ", pageSum=" + pageSum +
                    ", rpGrab=" + rpGrab +
                    ", rpSum=" + rpSum +
                    ", rpLeft=" + rpLeft +
                    '}';
        }
    }

    /**
     * Broadcast that both packs and unpacks. toString(ByteString) and unString use the same field
     * order and types, so a change to one must be mirrored in the other.
     */
    public static class PSrvSendRedPacketBC implements IEntProtocol {
        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.BC_SRV_REDPACKET;
        /**
         * The scalar fields have no defaults. An object built for sending holds null in each until
         * it is assigned, while decoding sets every one.
         */
        public String redPacketId;
        public Uint32 userType;
        public Uint32 serviceType;
        public Uint32 firstMicUid;
        public Uint32 senderUid;
        public String senderNick;
        public String senderIconUrl;
        public String promptText;
        public Map<String, String> extendsinfo = new HashMap<String, String>();

        @Override
        public void toString(ByteString result) {
            // Push order: id string, four Uint32 values (userType, serviceType, firstMicUid,
            // senderUid), three strings, then the extendsinfo map.
            Pack pack = new Pack();
            pack.push(redPacketId);
            pack.push(userType);
            pack.push(serviceType);
            pack.push(firstMicUid);
            pack.push(senderUid);
            pack.push(senderNick);
            pack.push(senderIconUrl);
            pack.push(promptText);
            MarshalContainer.marshalMapStringString(pack, extendsinfo);
            result.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString data) {
            // Pops in exactly the order toString(ByteString) pushes, ending with the extendsinfo
            // map.
            Unpack unpack = new Unpack(data.getBytes());
            redPacketId = unpack.popString();
            userType = unpack.popUint32();
            serviceType = unpack.popUint32();
            firstMicUid = unpack.popUint32();
            senderUid = unpack.popUint32();
            senderNick = unpack.popString();
            senderIconUrl = unpack.popString();
            promptText = unpack.popString();
            UnmarshalContainer.unmarshalMapStringString(unpack, extendsinfo);

        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public String toString() {
            return "PSrvSendRedPacketBC{" +
                    "redPacketId='" + redPacketId + '\'' +
                    ", userType=" + userType +
                    ", serviceType=" + serviceType +
                    ", firstMicUid=" + firstMicUid +
                    ", senderUid=" + senderUid +
                    ", senderNick='" + senderNick + '\'' +
                    ", senderIconUrl='" + senderIconUrl + '\'' +
                    ", promptText='" + promptText + '\'' +
                    ", extendsinfo=" + extendsinfo +
                    '}';
        }
    }

    /**
     * Same layout as PGrabRedPacketReq (an id string, then extend) but sent under
     * MIN_TYPE_GRAB_COMMONREDPACKET_REQ. Only the minor type tells the two apart on the wire.
     */
    public static class PGrabCommenRedPacketReq implements IEntProtocol {

        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_GRAB_COMMONREDPACKET_REQ;
        public String id = "";               //2  红包ID
        public Map<String, String> extend = new HashMap<String, String>();      //3  扩展字段

        @Override
        public void toString(ByteString result) {
            // Packs the id first, then the extend map.
            Pack pack = new Pack();
            pack.push(id);
            MarshalContainer.marshalMapStringString(pack, extend);
            result.setBytes(pack.toBytes());
        }


        @Override
        public void unString(ByteString data) {
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public String toString() {
            return "PGrabCommenRedPacketReq{" +
                    "id='" + id + '\'' +
                    ", extend=" + extend +
                    '}';
        }
    }

    /**
     * Decode-only grab reply carrying result code, packet id, status, a result message, the amount
     * and two info maps. The scalars stay null until unString runs.
     */
    public static class PGrabSrvRedPacketRsp implements IEntProtocol {
        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.RES_GRAB_SRV_REDPACKET;
        public Uint32 result;
        public String rpId;
        public Uint32 status;
        public String resultMsg;
        public Uint32 money;
        public Map<String, String> ownerInfo = new HashMap<String, String>();
        public Map<String, String> extraInfo = new HashMap<String, String>();

        @Override
        public void toString(ByteString result) {
        }

        @Override
        public void unString(ByteString data) {
            // Read order: result, rpId, status, resultMsg, money, then the ownerInfo and extraInfo
            // maps.
            Unpack unpack = new Unpack(data.getBytes());
            result = unpack.popUint32();
            rpId = unpack.popString();
            status = unpack.popUint32();
            resultMsg = unpack.popString();
            money = unpack.popUint32();
            UnmarshalContainer.unmarshalMapStringString(unpack, ownerInfo);
            UnmarshalContainer.unmarshalMapStringString(unpack, extraInfo);
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public String toString() {
            return "PGrabSrvRedPacketRsp{" +
                    "result=" + result +
                    ", rpId='" + rpId + '\'' +
                    ", status=" + status +
                    ", resultMsg='" + resultMsg + '\'' +
                    ", money=" + money +
                    ", ownerInfo=" + ownerInfo +
                    ", extraInfo=" + extraInfo +
                    '}';
        }
    }

    /**
     * Outgoing list request for common red packets. Its layout matches PGetRedPacketListReq except
     * that the first Uint32 is serviceType instead of userType.
     */
    public static class PGetCommenRedPacketListReq implements IEntProtocol {

        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_GET_COMMONREDPACKET_LIST_REQ;
        public Uint32 serviceType = new Uint32(0);
        public String yyVersion = "";        //YY版本号
        public Uint32 platform = new Uint32(0);      //1 Android，2 ios，3windowsphone
        public Map<String, String> extend = new HashMap<String, String>();      //扩展字段

        @Override
        public void toString(ByteString result) {
            // Push order: serviceType, yyVersion, platform, then extend.
            Pack pack = new Pack();
            pack.push(serviceType);
            pack.push(yyVersion);
            pack.push(platform);
            MarshalContainer.marshalMapStringString(pack, extend);
            result.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString data) {
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }
    }

    /**
     * Decode-only reply with the same layout as PGetRedPacketListRsp: result, a count, a map of
     * string maps and extend.
     */
    public static class PGetCommenRedPacketListRsp implements IEntProtocol {

        public static final Uint32 sMaxType = MsgMaxType.MSG_MAX_RED_PACKET;
        public static final Uint32 sMinType = MsgMinType.MIN_TYPE_GET_COMMONREDPACKET_LIST_RSP;
        public Uint32 result = new Uint32(0);
        public Uint32 validRedPacketNum = new Uint32(0);        //有效红包数量
        /**
         * A LinkedHashMap, so iteration keeps the order in which the unmarshal helper inserted the
         * entries.
         */
        public Map<String, Map<String, String>> redPacketList = new LinkedHashMap<String, Map<String, String>>();      //有效红包列表
        public Map<String, String> extend = new HashMap<String, String>();      //扩展字段

        @Override
        public void toString(ByteString result) {
        }

        @Override
        public void unString(ByteString data) {
            // Read order: result, validRedPacketNum, the nested map, then extend. Nothing checks
            // the count against the map size.
            Unpack unpack = new Unpack(data.getBytes());
            result = unpack.popUint32();
            validRedPacketNum = unpack.popUint32();
            UnmarshalContainer.unmarshalMapStringMapStringString(unpack, redPacketList);
            UnmarshalContainer.unmarshalMapStringString(unpack, extend);
        }

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public String toString() {
            return "PGetCommenRedPacketListRsp{" +
                    "result=" + result +
                    ", validRedPacketNum=" + validRedPacketNum +
                    ", redPacketList=" + redPacketList +
                    ", extend=" + extend +
                    '}';
        }
    }

    /**
     * Unlike the other messages, it passes its type pair to the EntProtocolAdapter constructor
     * instead of declaring static type fields. It overrides only packing and the text form.
     */
    public static class TreaureBoxOpenReq extends EntProtocolAdapter {
        public String treasureBoxId;
        public Map<String, String> extend = new HashMap<String, String>();


        public TreaureBoxOpenReq(){
            // Supplies the major and minor types up front. treasureBoxId is then set to an empty
            // string so that packing without a caller value sends an empty id.
            super(MsgMaxType.MSG_MAX_RED_PACKET,MsgMinType.TREASUREBOX_OPEN_REQ);
            treasureBoxId = "";
        }

        @Override
        public void toString(ByteString result) {
            // Packs the box id, then the extend map.
            Pack pack = new Pack();
            pack.push(treasureBoxId);
            MarshalContainer.marshalMapStringString(pack, extend);
            result.setBytes(pack.toBytes());
        }

        /**
         * The label in this text reads TreaureBoxReq rather than the class name.
         */
        @Override
        public String toString() {
            return "TreaureBoxReq{" +
                    "treasureBoxId='" + treasureBoxId + '\'' +
                    ", extend=" + extend +
                    '}';
        }
    }
}
