/*
 * Defines the artist name messages: a query request and response pair and a set-property request
 * and response pair, all under one max type and told apart by min type. Requests write their
 * fields into a Pack in toString, responses read theirs from an Unpack in unString, and
 * registerProtocols passes all four classes to ProtosMapper.
 */
package com.garvato.core.artist;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.UnmarshalContainer;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.garvato.core.ent.ProtosMapper;
import com.garvato.core.ent.protos.IEntProtocol;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class ArtistNameProtocol {

    public static void registerProtocols() {
        // Adds the two requests and their two responses to ProtosMapper in a single call, so none
        // of the four is registered alone.
        ProtosMapper.add(
                PQueryUserArtistNameInfoReq.class,
                PQueryUserArtistNameInfoRsp.class,
                PSetUserArtistPropReq.class,
                PSetUserArtistPropRsp.class
        );
    }

    /**
     * One max type is shared by every message in this file, and the min type selects the message
     * within it.
     */
    public static final class MsgMaxType {
        public static final Uint32 MOBENT_MAX = new Uint32(0x1771);
    }

    /**
     * Requests use the odd min types 1 and 3, and each response uses the next even value, 2 and 4.
     */
    public static class MsgMinType {
        public static final Uint32 MSGMIN_QUERY_ARTIST_NAME_INFO_REQ = new Uint32(0x01);
        public static final Uint32 MSGMIN_QUERY_ARTIST_NAME_INFO_RSP = new Uint32(0x02);
        public static final Uint32 MSGMIN_SET_ARTIST_PROP_REQ = new Uint32(0x03);
        public static final Uint32 MSGMIN_SET_ARTIST_PROP_RSP = new Uint32(0x04);
    }

    public static class PQueryUserArtistNameInfoReq implements IEntProtocol {
        public static final Uint32 sMaxType = MsgMaxType.MOBENT_MAX;
        public static final Uint32 sMinType = MsgMinType.MSGMIN_QUERY_ARTIST_NAME_INFO_REQ;
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public void toString(ByteString out) {
            // The request body is only the extendInfo map, so all of the query's parameters travel
            // as string pairs.
            Pack pack = new Pack();
            MarshalContainer.marshalMapStringString(pack, extendInfo);
            out.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString out) {

        }
    }

    public static class PQueryUserArtistNameInfoRsp implements IEntProtocol {
        public static final Uint32 sMaxType = MsgMaxType.MOBENT_MAX;
        public static final Uint32 sMinType = MsgMinType.MSGMIN_QUERY_ARTIST_NAME_INFO_RSP;

        /**
         * This key name is spelled like the bArtistStyleEditable field of ArtistNameInfo.
         */
        public static final String ARTIST_STYLE_EDITABLE = "bArtistStyleEditable";

        public Uint32 result = new Uint32(0);
        public Uint32 uid = new Uint32(0);
        public String artistName = "";
        public Uint32 artistNameDate = new Uint32(0);
        /**
         * The style is an int here, while ArtistNameInfo keeps artistStyle as a String.
         */
        public int artistStyle = 0;
        public String guild = "";
        public Vector<String> styleList = new Vector<String>();
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public void toString(ByteString out) {

        }

        @Override
        public void unString(ByteString out) {
            // Fields are popped in a fixed wire order: result, uid, name, date, style as a signed
            // int, guild, the style list, then the extension map. Reordering any pop shifts every
            // later read.
            Unpack unpack = new Unpack(out.getBytes());
            result = unpack.popUint32();
            uid = unpack.popUint32();
            artistName = unpack.popString();
            artistNameDate = unpack.popUint32();
            artistStyle = unpack.popInt();
            guild = unpack.popString();
            UnmarshalContainer.unmarshalColString(unpack, styleList);
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);
        }
    }



    public static class PSetUserArtistPropReq implements IEntProtocol {
        public static final Uint32 sMaxType = MsgMaxType.MOBENT_MAX;
        public static final Uint32 sMinType = MsgMinType.MSGMIN_SET_ARTIST_PROP_REQ;

        /**
         * These are the Uint32 keys used for entries in the artistProp map below.
         */
        public static final Uint32 ARTISTNAME_KEY_NAME = new Uint32(0x03E9);
        public static final Uint32 ARTISTNAME_KEY_STYLE = new Uint32(0x03EA);

        public Map<Uint32, String> artistProp = new HashMap<Uint32, String>();
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public void toString(ByteString out) {
            // artistProp is written before extendInfo into one Pack, and the receiver must read
            // them in that order.
            Pack pack = new Pack();
            MarshalContainer.marshalMapUint32String(pack, artistProp);
            MarshalContainer.marshalMapStringString(pack, extendInfo);
            out.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString out) {

        }
    }

    public static class PSetUserArtistPropRsp implements IEntProtocol {
        public static final Uint32 sMaxType = MsgMaxType.MOBENT_MAX;
        public static final Uint32 sMinType = MsgMinType.MSGMIN_SET_ARTIST_PROP_RSP;

        public Uint32 result = new Uint32(0);
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getMaxType() {
            return sMaxType;
        }

        @Override
        public Uint32 getMinType() {
            return sMinType;
        }

        @Override
        public void toString(ByteString out) {

        }

        @Override
        public void unString(ByteString out) {
            // The reply carries only a result code followed by the extension map, read in that
            // order.
            Unpack unpack = new Unpack(out.getBytes());
            result = unpack.popUint32();
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);
        }
    }


}
