/*
 * Defines the protobuf-nano message classes for a call-up exchange: four request/response pairs
 * (start, close, status and red dot) and two broadcast messages, all nested in one interface. Each
 * class calls clear() from its constructor to reset its fields. writeTo writes only fields that
 * differ from their defaults, computeSerializedSize counts exactly those fields, and mergeFrom
 * reads them back by switching on wire tags. Every response carries a Common.Result as field 1,
 * and GetRedDotResp also nests a RedDotBroadcast as field 2, so decoding recurses into those
 * classes' own mergeFrom. getMinType and getMaxType return each class's min and max constants as
 * Uint32.
 */
package com.yy.ent.callup.domain.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.garvato.core.ent.protos.EntMessageNano;

import java.io.IOException;

/**
 * Serves only as a namespace; classes declared inside an interface are implicitly public and
 * static, so they are built with new CallUp.StartCallUpReq() and need no outer instance.
 */
public interface CallUp {
    /**
     * Request with no fields of its own. mergeFrom skips every tag it reads, and writeTo is not
     * overridden, so its encoding is whatever the base class writes.
     */
    final class StartCallUpReq extends EntMessageNano {
        /**
         * min is the value getMinType reports and differs per class (1 to 8 for the
         * request/response types, 1001 and 1002 for the broadcasts), while max holds the same
         * value in every class here.
         */
        public static final int min = 1;
        public static final int max = 3722;
        public static final int none = 0;

        /**
         * The field is volatile so that a thread reading a non-null reference also sees a fully
         * constructed array under the double-checked locking in emptyArray.
         */
        private static volatile StartCallUpReq[] _emptyArray;

        public static StartCallUpReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Every nano message type shares this library-wide lock, and the reference is
                // checked again inside it, so two threads racing here create at most one array.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartCallUpReq[0];
                    }
                }
            }
            // A zero-length array holds no elements that could be changed, so this one instance
            // can be handed to every caller.
            return _emptyArray;
        }

        public StartCallUpReq() {
            // Calling clear() here means a new message and a recycled one start from the same
            // state: default fields and cachedSize at -1.
            clear();
        }

        public StartCallUpReq clear() {
            // A cachedSize of -1 marks the serialized size as not yet computed, so the next size
            // query recomputes it instead of reusing a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        public StartCallUpReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // readTag returns 0 once the input is exhausted, and case 0 turns that into a
                // normal return of this message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped. parseUnknownField returns false only for an
                        // end-group tag, which ends this message's parse at that point.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public Uint32 getMaxType() {
            // Wraps the max constant as an unsigned 32-bit value. Every class in this file returns
            // the same number here.
            return Uint32.toUInt(CallUp.StartCallUpReq.max);
        }

        public Uint32 getMinType() {
            return Uint32.toUInt(CallUp.StartCallUpReq.min);
        }

        @Override
        public String toString() {
            String t = super.toString();
            // Falls back to the simple class name when the base toString gives null or an empty
            // string, so a log line names the message type.
            return (t == null || t.isEmpty()) ? "StartCallUpReq" : t;
        }
    }

    /**
     * Response whose only field is a Common.Result at field number 1. A null result adds no bytes
     * to the encoding.
     */
    final class StartCallUpResp extends EntMessageNano {
        public static final int min = 2;
        public static final int max = 3722;
        public static final int none = 0;

        private static volatile StartCallUpResp[] _emptyArray;

        /**
         * Null means absent: writeTo and computeSerializedSize skip it, and mergeFrom creates it
         * the first time tag 10 arrives.
         */
        public Common.Result result;

        public static StartCallUpResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartCallUpResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StartCallUpResp() {
            clear();
        }

        public StartCallUpResp clear() {
            // The reference is dropped rather than calling result.clear(), so a Result object held
            // elsewhere is left unchanged.
            result = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (result != null) {
                // Written as a length-delimited nested message; its length prefix comes from the
                // Result's own serialized size.
                output.writeMessage(1, result);
            }
            // The base class writes after this class's fields, so anything it adds lands after
            // field 1.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must count exactly the fields writeTo writes, under the same null checks. Otherwise
            // the length prefix a parent writes for this message would not match the bytes
            // actually produced.
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, result);
            }
            return size;
        }

        @Override
        public StartCallUpResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form
                    // used for nested messages.
                    case 10: {
                        if (result == null) {
                            // An existing result is merged into rather than replaced. If field 1
                            // appears twice, the second occurrence overwrites only the Result
                            // fields it carries.
                            result = new Common.Result();
                        }
                        input.readMessage(result);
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

        public Uint32 getMaxType() {
            return Uint32.toUInt(CallUp.StartCallUpResp.max);
        }

        public Uint32 getMinType() {
            // Reports 2 for this class, one more than StartCallUpReq's min of 1.
            return Uint32.toUInt(CallUp.StartCallUpResp.min);
        }

        @Override
        public String toString() {
            String t = super.toString();
            return (t == null || t.isEmpty()) ? "StartCallUpResp" : t;
        }
    }

    /**
     * Has the same empty shape as StartCallUpReq; only min (3) and the toString fallback name tell
     * them apart.
     */
    final class CloseCallUpReq extends EntMessageNano {
        public static final int min = 3;
        public static final int max = 3722;
        public static final int none = 0;

        private static volatile CloseCallUpReq[] _emptyArray;

        public static CloseCallUpReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // This second check catches a thread that created the array while the current
                    // one waited for the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new CloseCallUpReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloseCallUpReq() {
            clear();
        }

        public CloseCallUpReq clear() {
            // There are no fields to reset, so clearing only invalidates the cached size.
            cachedSize = -1;
            return this;
        }

        @Override
        public CloseCallUpReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skipped fields are dropped, not kept, so re-encoding this message does
                        // not carry them forward.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public Uint32 getMaxType() {
            return Uint32.toUInt(CallUp.CloseCallUpReq.max);
        }

        public Uint32 getMinType() {
            // Reports 3 for this class.
            return Uint32.toUInt(CallUp.CloseCallUpReq.min);
        }

        @Override
        public String toString() {
            String t = super.toString();
            // The literal name is used only when the base class gives nothing printable.
            return (t == null || t.isEmpty()) ? "CloseCallUpReq" : t;
        }
    }

    /**
     * Encodes exactly like StartCallUpResp, a lone optional Result at field 1, so only the class
     * chosen by the reader (min 4 here) tells them apart.
     */
    final class CloseCallUpResp extends EntMessageNano {
        public static final int min = 4;
        public static final int max = 3722;
        public static final int none = 0;

        private static volatile CloseCallUpResp[] _emptyArray;

        public Common.Result result;

        public static CloseCallUpResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloseCallUpResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloseCallUpResp() {
            clear();
        }

        public CloseCallUpResp clear() {
            // After clear, writeTo for this message writes none of this class's own fields.
            result = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (result != null) {
                // Skipped entirely when result is null, so no empty nested message is written.
                output.writeMessage(1, result);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                // The condition must stay identical to the one in writeTo so the size matches the
                // bytes written.
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, result);
            }
            return size;
        }

        @Override
        public CloseCallUpResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 again means field 1, wire type 2, and decodes into the nested Result.
                    case 10: {
                        if (result == null) {
                            result = new Common.Result();
                        }
                        input.readMessage(result);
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

        public Uint32 getMaxType() {
            return Uint32.toUInt(CallUp.CloseCallUpResp.max);
        }

        public Uint32 getMinType() {
            return Uint32.toUInt(CallUp.CloseCallUpResp.min);
        }

        @Override
        public String toString() {
            String t = super.toString();
            return (t == null || t.isEmpty()) ? "CloseCallUpResp" : t;
        }
    }

    /**
     * Status request with no fields of its own, identified only by min 5 through getMinType.
     */
    final class GetCallUpStatusReq extends EntMessageNano {
        public static final int min = 5;
        public static final int max = 3722;
        public static final int none = 0;

        private static volatile GetCallUpStatusReq[] _emptyArray;

        public static GetCallUpStatusReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCallUpStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetCallUpStatusReq() {
            clear();
        }

        public GetCallUpStatusReq clear() {
            // cachedSize is the only state this class has to reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public GetCallUpStatusReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public Uint32 getMaxType() {
            return Uint32.toUInt(CallUp.GetCallUpStatusReq.max);
        }

        public Uint32 getMinType() {
            // Reports 5 for this class.
            return Uint32.toUInt(CallUp.GetCallUpStatusReq.min);
        }

        @Override
        public String toString() {
            String t = super.toString();
            return (t == null || t.isEmpty()) ? "GetCallUpStatusReq" : t;
        }
    }

    /**
     * Status response: a Result at field 1, then four int64 fields numbered 2 to 5. Each field is
     * written only when it is non-null or non-zero, so an all-default response has an empty body
     * apart from whatever the base class adds.
     */
    final class GetCallUpStatusResp extends EntMessageNano {
        public static final int min = 6;
        public static final int max = 3722;
        public static final int none = 0;

        private static volatile GetCallUpStatusResp[] _emptyArray;

        public Common.Result result;
        /**
         * 0 doubles as "not set" for these longs: a zero value is never written, and a reader that
         * starts from clear() decodes it back as 0.
         */
        public long sid;
        public long ssid;
        public long coolingRemainMillis;
        public long enterUserCount;

        public static GetCallUpStatusResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCallUpStatusResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetCallUpStatusResp() {
            clear();
        }

        public GetCallUpStatusResp clear() {
            result = null;
            // Every field goes back to the value that writeTo treats as absent, so a cleared
            // message re-encodes to no field bytes of its own.
            sid = 0L;
            ssid = 0L;
            coolingRemainMillis = 0L;
            enterUserCount = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (result != null) {
                output.writeMessage(1, result);
            }
            // A zero sid is skipped. Sending it would cost two bytes and change nothing for a
            // reader, which already holds 0 after clear().
            if (sid != 0L) {
                // writeInt64 uses a plain varint with no zigzag, so a negative value costs ten
                // bytes plus the tag.
                output.writeInt64(2, sid);
            }
            if (ssid != 0L) {
                output.writeInt64(3, ssid);
            }
            if (coolingRemainMillis != 0L) {
                output.writeInt64(4, coolingRemainMillis);
            }
            if (enterUserCount != 0L) {
                output.writeInt64(5, enterUserCount);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, result);
            }
            if (sid != 0L) {
                // Worked size: sid = 300 gives one tag byte (16) plus a two-byte varint, 3 bytes
                // in all; sid = -1 gives 1 + 10 = 11.
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, sid);
            }
            if (ssid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, ssid);
            }
            if (coolingRemainMillis != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, coolingRemainMillis);
            }
            if (enterUserCount != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, enterUserCount);
            }
            // The total is the base-class size plus each non-default field, matching writeTo field
            // for field.
            return size;
        }

        @Override
        public GetCallUpStatusResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    // Tags 16, 24, 32 and 40 are fields 2 to 5 with wire type 0 (varint); each is
                    // the field number times 8.
                    case 16: {
                        // Scalar fields are overwritten, so if sid appears twice the last value
                        // wins, unlike result, which merges.
                        sid = input.readInt64();
                        break;
                    }
                    case 24: {
                        ssid = input.readInt64();
                        break;
                    }
                    case 32: {
                        coolingRemainMillis = input.readInt64();
                        break;
                    }
                    case 40: {
                        enterUserCount = input.readInt64();
                        break;
                    }
                    default: {
                        // A field number outside 1 to 5 falls through to here and is skipped
                        // without changing any field.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public Uint32 getMaxType() {
            return Uint32.toUInt(CallUp.GetCallUpStatusResp.max);
        }

        public Uint32 getMinType() {
            // Reports 6 for this class.
            return Uint32.toUInt(CallUp.GetCallUpStatusResp.min);
        }

        @Override
        public String toString() {
            String t = super.toString();
            return (t == null || t.isEmpty()) ? "GetCallUpStatusResp" : t;
        }
    }

    /**
     * Red-dot request with no fields of its own, identified by min 7.
     */
    final class GetRedDotReq extends EntMessageNano {
        public static final int min = 7;
        public static final int max = 3722;
        public static final int none = 0;

        private static volatile GetRedDotReq[] _emptyArray;

        public static GetRedDotReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRedDotReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRedDotReq() {
            clear();
        }

        public GetRedDotReq clear() {
            // Only cachedSize needs resetting because the class holds no field values.
            cachedSize = -1;
            return this;
        }

        @Override
        public GetRedDotReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public Uint32 getMaxType() {
            return Uint32.toUInt(CallUp.GetRedDotReq.max);
        }

        public Uint32 getMinType() {
            return Uint32.toUInt(CallUp.GetRedDotReq.min);
        }

        @Override
        public String toString() {
            String t = super.toString();
            return (t == null || t.isEmpty()) ? "GetRedDotReq" : t;
        }
    }

    /**
     * Red-dot response carrying two optional nested messages: a Result at field 1 and a
     * RedDotBroadcast at field 2. Each is written only when non-null.
     */
    final class GetRedDotResp extends EntMessageNano {
        public static final int min = 8;
        public static final int max = 3722;
        public static final int none = 0;

        private static volatile GetRedDotResp[] _emptyArray;

        public Common.Result result;
        /**
         * The RedDotBroadcast type nested here as field 2 is also a message of its own, with min
         * 1001.
         */
        public CallUp.RedDotBroadcast redDot;

        public static GetRedDotResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRedDotResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRedDotResp() {
            clear();
        }

        public GetRedDotResp clear() {
            result = null;
            // Both references are dropped rather than cleared, so objects shared elsewhere are
            // left unchanged.
            redDot = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (result != null) {
                output.writeMessage(1, result);
            }
            if (redDot != null) {
                // Written after field 1 so fields appear in ascending order. mergeFrom switches on
                // each tag, so it accepts either order.
                output.writeMessage(2, redDot);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, result);
            }
            if (redDot != null) {
                // The nested size includes redDot's length prefix as well as its tag byte.
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, redDot);
            }
            return size;
        }

        @Override
        public GetRedDotResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    // Tag 18 is field 2, wire type 2 (2 << 3 | 2).
                    case 18: {
                        if (redDot == null) {
                            // Created on first sight. A second occurrence of field 2 merges into
                            // the same object, so a later timestamp replaces the earlier one.
                            redDot = new CallUp.RedDotBroadcast();
                        }
                        input.readMessage(redDot);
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

        public Uint32 getMaxType() {
            return Uint32.toUInt(CallUp.GetRedDotResp.max);
        }

        public Uint32 getMinType() {
            // Reports 8 for this class.
            return Uint32.toUInt(CallUp.GetRedDotResp.min);
        }

        @Override
        public String toString() {
            String t = super.toString();
            return (t == null || t.isEmpty()) ? "GetRedDotResp" : t;
        }
    }

    /**
     * Message holding one int64 timestamp at field 1. Its min of 1001 sets it apart from the 1 to
     * 8 used by the request/response types. It is also nested inside GetRedDotResp.
     */
    final class RedDotBroadcast extends EntMessageNano {
        public static final int min = 1001;
        public static final int max = 3722;
        public static final int none = 0;

        private static volatile RedDotBroadcast[] _emptyArray;

        /**
         * A timestamp of 0 produces no bytes for field 1 and decodes as 0.
         */
        public long timestamp;

        public static RedDotBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedDotBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RedDotBroadcast() {
            clear();
        }

        public RedDotBroadcast clear() {
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (timestamp != 0L) {
                // Field 1 is a varint, so a negative timestamp would take ten bytes.
                output.writeInt64(1, timestamp);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Worked size: timestamp = 1 costs 2 bytes (tag 8, then varint 1); any value above 127
            // needs at least one more varint byte.
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, timestamp);
            }
            return size;
        }

        @Override
        public RedDotBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1, wire type 0 (1 << 3 | 0).
                    case 8: {
                        timestamp = input.readInt64();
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

        public Uint32 getMaxType() {
            return Uint32.toUInt(CallUp.RedDotBroadcast.max);
        }

        public Uint32 getMinType() {
            // Reports 1001 for this class.
            return Uint32.toUInt(CallUp.RedDotBroadcast.min);
        }

        @Override
        public String toString() {
            String t = super.toString();
            return (t == null || t.isEmpty()) ? "RedDotBroadcast" : t;
        }
    }

    /**
     * Message holding one int64 count at field 1, with min 1002. Its bytes are identical to a
     * RedDotBroadcast with the same value at field 1, so only the class used to decode them
     * separates the two.
     */
    final class UserCountBroadcast extends EntMessageNano {
        public static final int min = 1002;
        public static final int max = 3722;
        public static final int none = 0;

        private static volatile UserCountBroadcast[] _emptyArray;

        /**
         * A count of 0 is not written, so a receiver cannot tell an explicit zero from a missing
         * field.
         */
        public long count;

        public static UserCountBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCountBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserCountBroadcast() {
            clear();
        }

        public UserCountBroadcast clear() {
            count = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (count != 0L) {
                // Written as a plain varint: a count of 5 costs two bytes, the tag 8 and then 5.
                output.writeInt64(1, count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (count != 0L) {
                // The size is counted under the same non-zero check as writeTo so the two agree.
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, count);
            }
            return size;
        }

        @Override
        public UserCountBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // A repeated field 1 overwrites, so the last count in the input wins.
                        count = input.readInt64();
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

        public Uint32 getMaxType() {
            return Uint32.toUInt(CallUp.UserCountBroadcast.max);
        }

        public Uint32 getMinType() {
            // Reports 1002 for this class.
            return Uint32.toUInt(CallUp.UserCountBroadcast.min);
        }

        @Override
        public String toString() {
            String t = super.toString();
            // Falls back to the literal class name only when the base toString returns null or an
            // empty string.
            return (t == null || t.isEmpty()) ? "UserCountBroadcast" : t;
        }
    }
}
