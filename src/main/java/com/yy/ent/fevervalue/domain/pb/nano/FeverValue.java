/*
 * Defines the nano-protobuf fever-value messages as two request and answer pairs that share max
 * 7310. FeverValueSearchReq (min 1) and FeverValueSearchResp (min 2) cover the full list;
 * FeverValueAnchorReq (min 3) and FeverValueAnchorResp (min 4) cover one anchor. FeverValueInfo,
 * holding a uid and a value, is both the list's element and the single entry of the anchor answer.
 * Each class resets through clear(), writes only fields that differ from their defaults, and reads
 * tags in mergeFrom until the input ends.
 */
package com.yy.ent.fevervalue.domain.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.garvato.core.ent.protos.EntMessageNano;
import com.yy.ent.callup.domain.nano.Common;
import com.yy.mobile.yyprotocol.core.Uint32;

import java.io.IOException;

/**
 * Fever-value (hot list) messages of the ent service, each an EntMessageNano with max type 7310.
 * Search answers every anchor's value, highest first; the anchor query answers one anchor's value
 * and rank.
 */
public interface FeverValue {

    /**
     * Every top-level message returns this from getMaxType; its min, 1 to 4, tells the four apart.
     */
    int max = 7310;

    /**
     * One anchor's fever value; a nested message with no type of its own.
     */
    final class FeverValueInfo extends EntMessageNano {
        /**
         * One zero-length array is created on first use and then shared by every empty list field.
         * An array of length zero can hold nothing, so sharing it changes nothing.
         */
        private static volatile FeverValueInfo[] _emptyArray;

        public long uid;
        public long value;

        public static FeverValueInfo[] emptyArray() {
            // The first check avoids taking the lock once the array exists; the volatile field
            // makes the published array visible to other threads.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeverValueInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FeverValueInfo() {
            clear();
        }

        /**
         * Sets both fields to 0, which writeTo treats as absent. The constructor calls this, so a
         * fresh message starts in that state.
         */
        public FeverValueInfo clear() {
            uid = 0L;
            value = 0L;
            // -1 means no size is cached. Without this reset, a size computed before the fields
            // changed would be reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A uid or value of 0 is not written, so a reader sees an anchor with value 0 the same
            // as one whose value was left out.
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            if (value != 0L) {
                output.writeInt64(2, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds the same fields as writeTo, under the same tests. For example, uid 5 and value
            // 300 give 2 + 3 = 5 bytes on top of the base size: each field needs one tag byte, and
            // 300 takes a two-byte varint.
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (value != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, value);
            }
            return size;
        }

        @Override
        public FeverValueInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 and 16 are fields 1 and 2 with varint wire type 0, that is (1<<3)|0 and
                    // (2<<3)|0.
                    case 8: {
                        uid = input.readInt64();
                        break;
                    }
                    case 16: {
                        value = input.readInt64();
                        break;
                    }
                    default: {
                        // Skips an unrecognized field instead of failing; its bytes are not kept
                        // for re-serialization.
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
     * Asks for every anchor's fever value; no fields.
     */
    final class FeverValueSearchReq extends EntMessageNano {
        public static final int min = 1;

        /**
         * With no fields there is no clear(), and only the size cache is reset. writeTo and
         * computeSerializedSize are not overridden here.
         */
        public FeverValueSearchReq() {
            cachedSize = -1;
        }

        @Override
        public FeverValueSearchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Every tag is skipped as unknown. Reading stops at the end of the input or when
                // parseUnknownField returns false.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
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
     * Answers FeverValueSearchReq: the result (field 1) and the anchors' values, highest first
     * (field 2).
     */
    final class FeverValueSearchResp extends EntMessageNano {
        public static final int min = 2;

        public Common.Result result;
        /**
         * Kept in the order the elements were read from the wire; this class does no sorting.
         */
        public FeverValueInfo[] list;

        public FeverValueSearchResp() {
            clear();
        }

        public FeverValueSearchResp clear() {
            result = null;
            list = FeverValueInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != null) {
                output.writeMessage(1, result);
            }
            // Each element is written as its own field-2 message, so the repeated messages are not
            // packed, and the reader below expects exactly this layout.
            for (FeverValueInfo element : list) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            for (FeverValueInfo element : list) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
            return size;
        }

        @Override
        public FeverValueSearchResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // A second field 1 is merged into the same Result rather than replacing
                        // it.
                        if (result == null) {
                            result = new Common.Result();
                        }
                        input.readMessage(result);
                        break;
                    }
                    case 18: {
                        // Looks ahead for consecutive tag-18 fields, counting the one already
                        // read, then returns to the same input position.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = list.length;
                        FeverValueInfo[] newArray = new FeverValueInfo[i + arrayLength];
                        System.arraycopy(list, 0, newArray, 0, i);
                        // The loop reads every new element except the last and consumes the tag
                        // after each; the last one is read below with no tag read. Example: with
                        // an empty list and 4 elements in a row, indices 0 to 2 are read here and
                        // 3 below; a later, separate run is appended after them.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FeverValueInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new FeverValueInfo();
                        input.readMessage(newArray[i]);
                        // Swapped in only after the whole run is read, so an IOException partway
                        // through leaves the old list in place.
                        list = newArray;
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
     * Asks for one anchor's fever value: the anchor's uid (field 1).
     */
    final class FeverValueAnchorReq extends EntMessageNano {
        public static final int min = 3;

        /**
         * The anchor to ask about. 0 is left off the wire, so it cannot be told apart from a
         * missing uid.
         */
        public long uid;

        public FeverValueAnchorReq() {
            clear();
        }

        public FeverValueAnchorReq clear() {
            uid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            return size;
        }

        @Override
        public FeverValueAnchorReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Field 1 as a varint (tag 8). A repeated field 1 overwrites the earlier
                        // one, so the last uid read wins.
                        uid = input.readInt64();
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
     * Answers FeverValueAnchorReq: the result (field 1), the anchor's value (field 2) and its
     * 1-based rank among all anchors (field 3; 0 when the anchor has no value).
     */
    final class FeverValueAnchorResp extends EntMessageNano {
        public static final int min = 4;

        public Common.Result result;
        /**
         * A single message, not a list: it is null until field 2 arrives, and a second field 2
         * merges into it.
         */
        public FeverValueInfo info;
        /**
         * 0 is the cleared default and is not written, so rank reads back as 0 whether or not 0
         * was sent.
         */
        public int rank;

        public FeverValueAnchorResp() {
            clear();
        }

        public FeverValueAnchorResp clear() {
            result = null;
            info = null;
            rank = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != null) {
                output.writeMessage(1, result);
            }
            if (info != null) {
                output.writeMessage(2, info);
            }
            if (rank != 0) {
                output.writeInt32(3, rank);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, info);
            }
            if (rank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, rank);
            }
            return size;
        }

        @Override
        public FeverValueAnchorResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (result == null) {
                            result = new Common.Result();
                        }
                        input.readMessage(result);
                        break;
                    }
                    case 18: {
                        // Created on the first field 2 and merged into after that, the same way as
                        // result.
                        if (info == null) {
                            info = new FeverValueInfo();
                        }
                        input.readMessage(info);
                        break;
                    }
                    case 24: {
                        // 24 is field 3 as a varint (3<<3|0).
                        rank = input.readInt32();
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
            // This answer's pair is (7310, 4): the request's max, with the next min after the
            // request's 3.
            return Uint32.toUInt(max);
        }

        @Override
        public Uint32 getMinType() {
            return Uint32.toUInt(min);
        }
    }
}
