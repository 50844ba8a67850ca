/*
 * Defines the nano-protobuf messages for querying online chat rooms. QueryOnlineRoomReq (min 1)
 * asks for the rooms, and QueryOnlineRoomRsp (min 2) answers with a list of RoomHostess entries;
 * RoomHostess has no type pair of its own. Every class follows one pattern: the constructor calls
 * clear() to reset fields to defaults, writeTo and computeSerializedSize skip fields at those
 * defaults, and mergeFrom reads tags until the input ends.
 */
package com.yy.ent.chatroom.center.domain.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.garvato.core.ent.protos.EntMessageNano;
import com.yy.ent.callup.domain.nano.Common;
import com.yy.mobile.yyprotocol.core.Uint32;

import java.io.IOException;

/**
 * Chat-room center messages of the ent service, each an EntMessageNano with max type 7320: the
 * query for the chat rooms that are online now, each with its hostess.
 */
public interface ChatRoomCenter {

    /**
     * Both top-level messages return this from getMaxType; each class adds its own min, so the
     * pair with min 1 or min 2 tells the request from the answer.
     */
    int max = 7320;

    /**
     * One online chat room: the hostess's name, uid and image, and the room's channel ids (sid,
     * ssid) and anchor uid (asid). A nested message with no type of its own.
     */
    final class RoomHostess extends EntMessageNano {
        /**
         * A zero-length array, created lazily and shared by every empty roomHostess list. It is
         * volatile so that, with the double check in emptyArray, one thread's write is seen by the
         * others.
         */
        private static volatile RoomHostess[] _emptyArray;

        public String name;
        public long uid;
        public String img;
        public long sid;
        public long ssid;
        public long asid;

        public static RoomHostess[] emptyArray() {
            // Checked again inside the lock so that two threads that both saw null still create
            // only one array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomHostess[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomHostess() {
            clear();
        }

        public RoomHostess clear() {
            name = "";
            uid = 0L;
            img = "";
            sid = 0L;
            ssid = 0L;
            asid = 0L;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // after the fields have changed.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A field equal to its cleared default ("" or 0) is left out, as in proto3, so a
            // reader cannot tell it from an unset field. name and img must be non-null here, as
            // clear() leaves them.
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (uid != 0L) {
                output.writeInt64(2, uid);
            }
            if (!img.equals("")) {
                output.writeString(3, img);
            }
            if (sid != 0L) {
                output.writeInt64(4, sid);
            }
            if (ssid != 0L) {
                output.writeInt64(5, ssid);
            }
            if (asid != 0L) {
                output.writeInt64(6, asid);
            }
            // Called after this message's own fields, so anything the base class writes comes
            // after them.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must count exactly the fields writeTo writes, under the same tests; otherwise the
            // length prefix an enclosing message writes would not match the bytes.
            int size = super.computeSerializedSize();
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, uid);
            }
            if (!img.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, img);
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, sid);
            }
            if (ssid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, ssid);
            }
            if (asid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, asid);
            }
            return size;
        }

        @Override
        public RoomHostess mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tag after tag until readTag returns 0 at the end of the input. Each tag is the
            // field number shifted left three bits plus the wire type.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1 with wire type 2 (1<<3|2): the length-delimited string name.
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    // 16 is field 2 as a varint (2<<3|0). The later cases follow the same rule: 26
                    // is img, and 32, 40 and 48 are fields 4 to 6.
                    case 16: {
                        uid = input.readInt64();
                        break;
                    }
                    case 26: {
                        img = input.readString();
                        break;
                    }
                    case 32: {
                        sid = input.readInt64();
                        break;
                    }
                    case 40: {
                        ssid = input.readInt64();
                        break;
                    }
                    case 48: {
                        asid = input.readInt64();
                        break;
                    }
                    default: {
                        // Unknown fields are skipped and not kept, so re-serializing drops them. A
                        // false return ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Asks for at most size online rooms (field 1); 0 asks for all.
     */
    final class QueryOnlineRoomReq extends EntMessageNano {
        public static final int min = 1;

        /**
         * 0 is also the cleared default, so a request for all rooms carries no field at all.
         */
        public int size;

        public QueryOnlineRoomReq() {
            clear();
        }

        public QueryOnlineRoomReq clear() {
            size = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (size != 0) {
                output.writeInt32(1, size);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (size != 0) {
                s += CodedOutputByteBufferNano.computeInt32Size(1, size);
            }
            return s;
        }

        @Override
        public QueryOnlineRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 as a varint (1<<3|0).
                    case 8: {
                        size = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public Uint32 getMaxType() {
            return Uint32.toUInt(max);
        }

        @Override
        public Uint32 getMinType() {
            return Uint32.toUInt(min);
        }
    }

    /**
     * Answers QueryOnlineRoomReq: the result (field 1), the rooms (field 2), and num (field 3), how
     * many times the guide may be shown.
     */
    final class QueryOnlineRoomRsp extends EntMessageNano {
        public static final int min = 2;

        /**
         * Null until field 1 arrives; writeTo and computeSerializedSize skip it while it is null.
         */
        public Common.Result result;
        /**
         * Starts as the shared empty array and is never null after clear(); null elements are
         * skipped when writing.
         */
        public RoomHostess[] roomHostess;
        public int num;

        public QueryOnlineRoomRsp() {
            clear();
        }

        public QueryOnlineRoomRsp clear() {
            result = null;
            roomHostess = RoomHostess.emptyArray();
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != null) {
                output.writeMessage(1, result);
            }
            for (RoomHostess element : roomHostess) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
            if (num != 0) {
                output.writeInt32(3, num);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            for (RoomHostess element : roomHostess) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, num);
            }
            return size;
        }

        @Override
        public QueryOnlineRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // A repeated field 1 merges into the existing Result instead of replacing
                        // it, following protobuf merge rules.
                        if (result == null) {
                            result = new Common.Result();
                        }
                        input.readMessage(result);
                        break;
                    }
                    case 18: {
                        // Counts how many field-2 tags follow back to back, including the one just
                        // read, without moving the input. The array therefore grows once per run
                        // rather than once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // New elements go after those already held, so merging twice joins the two
                        // lists.
                        int i = roomHostess.length;
                        RoomHostess[] newArray = new RoomHostess[i + arrayLength];
                        System.arraycopy(roomHostess, 0, newArray, 0, i);
                        // Each element except the last is followed by readTag, which consumes the
                        // next tag 18 of the run. The last element is not, so the outer loop reads
                        // the tag that follows the run. Example: with 2 rooms held and 3 arriving
                        // in a row, the new length is 5; indices 2 and 3 are read here and index 4
                        // below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RoomHostess();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RoomHostess();
                        input.readMessage(newArray[i]);
                        roomHostess = newArray;
                        break;
                    }
                    // 24 is field 3 as a varint (3<<3|0).
                    case 24: {
                        num = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public Uint32 getMaxType() {
            return Uint32.toUInt(max);
        }

        @Override
        public Uint32 getMinType() {
            return Uint32.toUInt(min);
        }
    }
}
