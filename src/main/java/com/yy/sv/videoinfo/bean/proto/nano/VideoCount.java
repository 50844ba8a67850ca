/*
 * Defines a request/response pair of protobuf-nano messages for fetching counts. The request
 * carries an int64 aid and a string-to-string extension map; the response carries a result code,
 * three int32 counters and the same kind of map. Each message writes through writeTo, sizes itself
 * through computeSerializedSize and parses through mergeFrom, and all three agree on field numbers
 * so the bytes round-trip. Fields equal to zero or null are skipped on write, so they read back as
 * their cleared defaults. The static min/max constants are exposed as Uint32 through getMinType
 * and getMaxType.
 */
package com.yy.sv.videoinfo.bean.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.WireFormatNano;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.garvato.core.ent.protos.EntMessageNano;

import java.io.IOException;
import java.util.Map;

public interface VideoCount {

    final class GetShortVideoAndShenquCountReq extends EntMessageNano {
        /**
         * Created lazily and shared by every caller; the volatile field plus the second check
         * inside the lock ensure that concurrent first calls publish only one array.
         */
        private static volatile GetShortVideoAndShenquCountReq[] _emptyArray;

        public static GetShortVideoAndShenquCountReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetShortVideoAndShenquCountReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long aid;

        /**
         * Stays null until it is set or until a tag-18 entry is parsed into it.
         */
        public Map<String, String> extendInfo;

        public GetShortVideoAndShenquCountReq() {
            clear();
        }

        public GetShortVideoAndShenquCountReq clear() {
            aid = 0L;
            extendInfo = null;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // after the reset.
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is the proto default and is omitted; for example, aid = 5 writes tag byte 8
            // followed by varint 5, two bytes in total.
            if (this.aid != 0L) {
                output.writeInt64(1, this.aid);
            }
            if (this.extendInfo != null) {
                // Field 2 with key and value type 9 (string); each entry is written as its own
                // length-delimited record.
                InternalNano.serializeMapField(output, this.extendInfo, 2, 9, 9);
            }
            // The base-class output is written after this message's own fields.
            super.writeTo(output);
        }

        /**
         * Must test exactly the same conditions as writeTo, or the size used to frame the message
         * would not match the bytes written; for aid = 5 it adds 2.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.aid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.aid);
            }
            if (this.extendInfo != null) {
                size += InternalNano.computeMapFieldSize(this.extendInfo, 2, 9, 9);
            }
            return size;
        }

        /**
         * Fields are overwritten or added to, never reset first, so call clear() before reusing an
         * instance for a fresh parse.
         */
        public GetShortVideoAndShenquCountReq mergeFrom(CodedInputByteBufferNano input) throws IOException {

            // Fetched once per call and reused for every map entry in the stream.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    // A tag is the field number << 3 | wire type: 8 is field 1 as a varint, and 18
                    // is field 2 as length-delimited.
                    case 8:
                        this.aid = input.readInt64();
                        break;
                    case 18:
                        // Each occurrence holds one key/value entry; 10 and 18 are the entry's own
                        // key and value tags, and null is the default value.
                        this.extendInfo = InternalNano.mergeMapEntry(input, this.extendInfo, mapFactory, 9, 9, null, 10, 18);
                        break;
                    default:
                        // Unknown fields are skipped so extra data stays readable; a false return,
                        // such as at an end-group tag, stops the parse.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;

                }
            }
        }

        public static final int none = 0;
        public static final int min = 154;
        public static final int max = 7202;

        /**
         * The request's range runs from 154 to 7202, wrapped as unsigned 32-bit values.
         */
        public Uint32 getMinType() {
            return Uint32.toUInt(min);
        }

        public Uint32 getMaxType() {
            return Uint32.toUInt(max);
        }

        public String toString() {
            String className = super.toString();
            // Falls back to the plain class name when the base class yields null or an empty
            // string.
            className = className != null && !className.isEmpty() ? className : "GetShortVideoAndShenquCountReq";
            return className;
        }
    }

    final class GetShortVideoAndShenquCountResp extends EntMessageNano {
        /**
         * Same lazily created shared empty array as in the request, guarded by the same lock.
         */
        private static volatile GetShortVideoAndShenquCountResp[] _emptyArray;

        public static GetShortVideoAndShenquCountResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetShortVideoAndShenquCountResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int result;

        public int anchorBrightCount;

        public int tinyVideoCount;

        public int shenquCount;

        public Map<String, String> extendInfo;

        public GetShortVideoAndShenquCountResp() {
            clear();
        }

        public GetShortVideoAndShenquCountResp clear() {
            this.result = 0;
            this.anchorBrightCount = 0;
            this.tinyVideoCount = 0;
            this.shenquCount = 0;
            this.extendInfo = null;
            // Marks the cached size as stale after the reset, as in the request.
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each counter is written only when non-zero, as fields 1 to 4 in declaration order.
            if (this.result != 0) {
                output.writeInt32(1, this.result);
            }
            if (this.anchorBrightCount != 0) {
                output.writeInt32(2, this.anchorBrightCount);
            }
            if (this.tinyVideoCount != 0) {
                output.writeInt32(3, this.tinyVideoCount);
            }
            if (this.shenquCount != 0) {
                output.writeInt32(4, this.shenquCount);
            }
            if (this.extendInfo != null) {
                // Here the map uses field 5, unlike the request's field 2.
                InternalNano.serializeMapField(output, this.extendInfo, 5, 9, 9);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo. For example, result = 1 and tinyVideoCount = 300 give 2 + 3 = 5 bytes
         * (300 needs a two-byte varint), plus the base size.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.result != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
            }
            if (this.anchorBrightCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.anchorBrightCount);
            }
            if (this.tinyVideoCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.tinyVideoCount);
            }
            if (this.shenquCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.shenquCount);
            }
            if (this.extendInfo != null) {
                size += InternalNano.computeMapFieldSize(this.extendInfo, 5, 9, 9);
            }
            return size;
        }

        public GetShortVideoAndShenquCountResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.result = input.readInt32();
                        break;
                    // Tags 16, 24 and 32 are fields 2, 3 and 4 as varints.
                    case 16:
                        this.anchorBrightCount = input.readInt32();
                        break;
                    case 24:
                        this.tinyVideoCount = input.readInt32();
                        break;
                    case 32:
                        this.shenquCount = input.readInt32();
                        break;
                    // 42 is field 5, length-delimited; inside each entry the key and value still
                    // use tags 10 and 18.
                    case 42:
                        this.extendInfo = InternalNano.mergeMapEntry(input, this.extendInfo, mapFactory, 9, 9, null, 10, 18);
                        break;
                    default:
                        // Skips unknown fields as the request does; a false return ends the parse.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static final int none = 0;
        /**
         * The response's minimum is 155, one above the request's 154, and both share the maximum
         * 7202.
         */
        public static final int min = 155;
        public static final int max = 7202;

        public Uint32 getMinType() {
            return Uint32.toUInt(min);
        }

        public Uint32 getMaxType() {
            return Uint32.toUInt(max);
        }

        public String toString() {
            String className = super.toString();
            // Same fallback to the class name as in the request.
            className = className != null && !className.isEmpty() ? className : "GetShortVideoAndShenquCountResp";
            return className;
        }
    }
}
