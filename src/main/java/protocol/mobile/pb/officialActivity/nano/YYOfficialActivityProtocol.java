/*
 * Defines protobuf nano messages for three responses that share the ActivityMsg element type. Each
 * message resets to defaults in clear and writes only non-default fields. It computes its size
 * under the same conditions as writeTo, and it parses by switching on raw tags while skipping
 * unknown ones. The three responses report the same max type and differ only in min type.
 */
package protocol.mobile.pb.officialActivity.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.garvato.core.ent.protos.EntMessageNano;
import com.yy.mobile.yyprotocol.core.Uint32;

import java.io.IOException;

/**
 * Official activity message answers, each an EntMessageNano with max type 7330: the message list
 * (the shape of ActivityMsgInfoList), the unvisited count with the last messages (of
 * ActivityMsgStatusInfoList) and the visited mark (of ActivityMsgVisitedInfo).
 */
public interface YYOfficialActivityProtocol {

    /**
     * All three responses report this value as their max type; their min constants set them apart.
     */
    int max = 7330;

    /**
     * One activity message, with the fields of ActivityMsgInfo; no type of its own.
     */
    final class ActivityMsg extends EntMessageNano {
        /**
         * volatile makes the lazily built empty array visible to other threads once it is
         * assigned.
         */
        private static volatile ActivityMsg[] _emptyArray;

        public boolean isUp;
        public long id;
        public int type;
        public String content;
        public String beginTime;
        public String endTime;
        public String publishTime;
        public String customMsgId;

        /**
         * Uses double-checked locking on the library's lazy-init lock. The first check keeps the
         * common path free of locking, and the second, inside the lock, stops two threads each
         * creating an array. The single zero-length array is the default of both message lists.
         */
        public static ActivityMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActivityMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActivityMsg() {
            clear();
        }

        /**
         * Resets every field to its proto3 default (false, 0 or an empty string), so writeTo skips
         * them all. cachedSize -1 marks the serialized size as not yet computed.
         */
        public ActivityMsg clear() {
            isUp = false;
            id = 0L;
            type = 0;
            content = "";
            beginTime = "";
            endTime = "";
            publishTime = "";
            customMsgId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Default values are not written, so an all-default message contributes no bytes of
            // its own fields.
            if (isUp) {
                output.writeBool(1, isUp);
            }
            if (id != 0L) {
                output.writeInt64(2, id);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            // The five strings take field numbers 4 to 8 in array order: content 4, beginTime 5,
            // endTime 6, publishTime 7 and customMsgId 8. Reordering the array renumbers the
            // fields on the wire.
            String[] texts = {content, beginTime, endTime, publishTime, customMsgId};
            for (int i = 0; i < texts.length; i++) {
                if (!texts[i].equals("")) {
                    output.writeString(4 + i, texts[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must test the same conditions as writeTo. An enclosing message writes its length
            // prefix from this size before calling writeTo, so a mismatch corrupts the stream.
            int size = super.computeSerializedSize();
            if (isUp) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, isUp);
            }
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            // Same array order as in writeTo, so each string is counted under the field number it
            // is written with.
            String[] texts = {content, beginTime, endTime, publishTime, customMsgId};
            for (int i = 0; i < texts.length; i++) {
                if (!texts[i].equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(4 + i, texts[i]);
                }
            }
            return size;
        }

        @Override
        public ActivityMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number times 8 plus the wire type. 8, 16 and 24 are fields 1
                // to 3 as varints (type 0), and 34, 42, 50, 58 and 66 are fields 4 to 8,
                // length-delimited (type 2); for example, 34 = 4 × 8 + 2.
                int tag = input.readTag();
                switch (tag) {
                    // readTag gives 0 at the end of input, which finishes the merge.
                    case 0:
                        return this;
                    // A field seen more than once simply overwrites, so the last occurrence read
                    // wins.
                    case 8:
                        isUp = input.readBool();
                        break;
                    case 16:
                        id = input.readInt64();
                        break;
                    case 24:
                        type = input.readInt32();
                        break;
                    case 34:
                        content = input.readString();
                        break;
                    case 42:
                        beginTime = input.readString();
                        break;
                    case 50:
                        endTime = input.readString();
                        break;
                    case 58:
                        publishTime = input.readString();
                        break;
                    case 66:
                        customMsgId = input.readString();
                        break;
                    default: {
                        // Fields this class does not know are skipped rather than failing the
                        // parse. A false result means an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Reads a run of repeated ActivityMsg fields with this tag and appends them to the array.
         */
        static ActivityMsg[] mergeArray(CodedInputByteBufferNano input, int tag, ActivityMsg[] array)
                throws IOException {
            // Counts how many consecutive fields carry this tag, starting from the current one. It
            // grows the array by that count and keeps the existing elements in front, so a later
            // run of the same field appends. For example, 2 held and 3 in a row give length 5,
            // filling indexes 2 to 4.
            int i = array.length;
            ActivityMsg[] newArray = new ActivityMsg[i + WireFormatNano.getRepeatedFieldArrayLength(input, tag)];
            System.arraycopy(array, 0, newArray, 0, i);
            // After each element but the last, the next element's tag is read and dropped. The
            // last element is read below without reading a tag, which leaves the following tag for
            // mergeFrom's loop.
            for (; i < newArray.length - 1; i++) {
                newArray[i] = new ActivityMsg();
                input.readMessage(newArray[i]);
                input.readTag();
            }
            newArray[i] = new ActivityMsg();
            input.readMessage(newArray[i]);
            return newArray;
        }
    }

    /**
     * The message list: result (field 1), the messages (field 2) and appData (field 3), which the
     * next page's request hands back.
     */
    final class MsgListResponse extends EntMessageNano {
        /**
         * Min type of the message list response, reported by getMinType.
         */
        public static final int min = 2;

        public int result;
        public ActivityMsg[] msgList;
        public String appData;

        public MsgListResponse() {
            clear();
        }

        public MsgListResponse clear() {
            result = 0;
            // Starts from the shared empty array rather than null, so the loops in writeTo and
            // computeSerializedSize can iterate the array without a null check.
            msgList = ActivityMsg.emptyArray();
            appData = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != 0) {
                output.writeInt32(1, result);
            }
            // Each element becomes its own field 2 entry, and null slots are skipped here and in
            // the size alike.
            for (ActivityMsg element : msgList) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
            // An empty appData is treated as unset and not written.
            if (!appData.equals("")) {
                output.writeString(3, appData);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, result);
            }
            for (ActivityMsg element : msgList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
            if (!appData.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, appData);
            }
            return size;
        }

        @Override
        public MsgListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        result = input.readInt32();
                        break;
                    case 18:
                        // Tag 18 is field 2, length-delimited. mergeArray appends, so merging
                        // twice keeps the earlier messages.
                        msgList = ActivityMsg.mergeArray(input, 18, msgList);
                        break;
                    // Tag 26 is field 3, length-delimited.
                    case 26:
                        appData = input.readString();
                        break;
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
            // The int constant is wrapped as an unsigned value; 7330 is positive, so no bits
            // change.
            return Uint32.toUInt(max);
        }

        @Override
        public Uint32 getMinType() {
            return Uint32.toUInt(min);
        }
    }

    /**
     * The message status: result (field 1), the unvisited count (field 2) and the last messages
     * (field 3).
     */
    final class MsgStatusResponse extends EntMessageNano {
        /**
         * Min type of the status response.
         */
        public static final int min = 4;

        public int result;
        public int unvisitNum;
        public ActivityMsg[] lastMsg;

        public MsgStatusResponse() {
            clear();
        }

        public MsgStatusResponse clear() {
            result = 0;
            unvisitNum = 0;
            lastMsg = ActivityMsg.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != 0) {
                output.writeInt32(1, result);
            }
            if (unvisitNum != 0) {
                output.writeInt32(2, unvisitNum);
            }
            // Each last message is written as a separate field 3 entry.
            for (ActivityMsg element : lastMsg) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, result);
            }
            if (unvisitNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, unvisitNum);
            }
            for (ActivityMsg element : lastMsg) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
            return size;
        }

        @Override
        public MsgStatusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        result = input.readInt32();
                        break;
                    case 16:
                        // Tag 16 is field 2 as a varint.
                        unvisitNum = input.readInt32();
                        break;
                    case 26:
                        // Tag 26 is field 3, length-delimited. The messages are appended to
                        // whatever lastMsg already holds.
                        lastMsg = ActivityMsg.mergeArray(input, 26, lastMsg);
                        break;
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
     * The answer to marking the messages visited: result (field 1).
     */
    final class MsgVisitedResponse extends EntMessageNano {
        /**
         * Min type of the visited response.
         */
        public static final int min = 6;

        public int result;

        public MsgVisitedResponse() {
            clear();
        }

        public MsgVisitedResponse clear() {
            result = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != 0) {
                output.writeInt32(1, result);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, result);
            }
            return size;
        }

        @Override
        public MsgVisitedResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        result = input.readInt32();
                        break;
                    // Every tag other than field 1 is skipped.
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
