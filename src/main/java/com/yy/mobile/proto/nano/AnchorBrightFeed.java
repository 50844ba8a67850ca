/*
 * Defines protobuf-nano message classes for a video-list exchange. The request carries an id, an
 * offset, a page size and a string map. The response carries a result code, an end flag, an array
 * of video entries and a string map, and each video entry nests two User messages, a Topic array,
 * a GiftInfo message and an int-keyed string map. Every class follows the same cycle: clear() sets
 * defaults, computeSerializedSize() and writeTo() emit only non-default fields in field-number
 * order and then defer to the base class, and mergeFrom() reads tags until the input ends and
 * dispatches on each tag. Nested messages are sized, written and parsed by calling their own
 * methods through the coded buffers.
 */
package com.yy.mobile.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.WireFormatNano;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.garvato.core.ent.protos.EntMessageNano;

import java.io.IOException;
import java.util.Map;

/**
 * Member classes of an interface are implicitly public and static, so the interface only groups
 * the six message types and holds no state of its own.
 */
public interface AnchorBrightFeed {

    /**
     * Request message whose four fields map to field numbers 1 to 4; a new instance starts cleared
     * through the constructor.
     */
    final class GetAnchorBrightVideoListReq extends EntMessageNano {
        /**
         * min and max hold the same numbers that getMinType() and getMaxType() return, but those
         * methods use literals, so the compiler does not link the two.
         */
        public static final int none = 0;
        public static final int min = 150;
        public static final int max = 7202;

        /**
         * Lazily created zero-length array; volatile is what lets the double-checked read in
         * emptyArray() see a fully built array that another thread created.
         */
        private static volatile GetAnchorBrightVideoListReq[] _emptyArray;

        /**
         * The first null check skips the lock on the common path. The second check, made inside
         * the library-wide lazy-init lock, stops two threads that both saw null from each creating
         * an array, so every caller gets the same instance.
         */
        public static GetAnchorBrightVideoListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAnchorBrightVideoListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so field defaults and the reset of cachedSize go through a single code
         * path.
         */
        public GetAnchorBrightVideoListReq() {
            clear();
        }

        public long aid = 0L;
        public int offset = 0;
        public int pageSize = 0;
        /**
         * Null means no map: writeTo and computeSerializedSize skip field 4 entirely, and
         * mergeFrom creates the map when it reads the first entry.
         */
        public Map<String, String> extendInfo = null;

        /**
         * Restores every field to the value that an empty encoding decodes to, and returns this
         * for chaining.
         */
        public GetAnchorBrightVideoListReq clear() {
            aid = 0L;
            offset = 0;
            pageSize = 0;
            extendInfo = null;
            // A cachedSize of -1 marks the serialized size as unknown, so the next size query
            // recomputes it instead of reusing a figure from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (aid != 0L) {
                // Tag byte 8 is field 1 with varint wire type; an int64 value takes 1 to 10 varint
                // bytes.
                output.writeInt64(1, aid);
            }
            if (offset != 0) {
                output.writeInt32(2, offset);
            }
            if (pageSize != 0) {
                output.writeInt32(3, pageSize);
            }
            if (extendInfo != null) {
                // The trailing 9, 9 give the key and value types as string in the protobuf
                // field-type numbering; each map entry becomes its own length-delimited record
                // under field 4.
                InternalNano.serializeMapField(output, extendInfo, 4, 9, 9);
            }
            // Base-class output is appended after the declared fields.
            super.writeTo(output);
        }

        /**
         * Sums tag-plus-payload sizes under the same conditions as writeTo(). For example, aid = 5
         * adds 2 bytes (one tag byte and one varint byte), while offset = -1 adds 11, because a
         * negative int32 is sign-extended to a ten-byte varint.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (aid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, aid);
            }
            if (offset != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, offset);
            }
            if (pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, pageSize);
            }
            if (extendInfo != null) {
                size += InternalNano.computeMapFieldSize(extendInfo, 4, 9, 9);
            }
            return size;
        }

        /**
         * Reads tags until the input ends or an end-group tag appears. Scalars are overwritten and
         * map entries are added, so calling this on an instance that was not cleared merges rather
         * than replaces.
         */
        public GetAnchorBrightVideoListReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Fetched once per call and passed to each map-entry merge, so a new map is created
            // through the library's configured factory.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the buffer is exhausted.
                    case 0:
                        return this;
                    // Each case value is (field number << 3) | wire type: 8 is field 1 varint, 16
                    // is field 2 and 24 is field 3.
                    case 8: {
                        aid = input.readInt64();
                        break;
                    }
                    case 16: {
                        offset = input.readInt32();
                        break;
                    }
                    case 24: {
                        pageSize = input.readInt32();
                        break;
                    }
                    // 34 is field 4, length-delimited, and each occurrence is one key/value entry.
                    // Key tag 10 and value tag 18 are fields 1 and 2 of that entry, both
                    // length-delimited strings, and a repeated key replaces the earlier value.
                    case 34: {
                        extendInfo = InternalNano.mergeMapEntry(input, extendInfo, mapFactory,
                                9, 9, null, 10, 18);
                        break;
                    }
                    // Unrecognised tags are skipped, so a sender can add fields; parseUnknownField
                    // returns false only on an end-group tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Returns the number held in max, built from a literal rather than from the constant.
         */
        public Uint32 getMaxType() {
            return Uint32.toUInt(7202);
        }

        public Uint32 getMinType() {
            return Uint32.toUInt(150);
        }

        @Override
        public String toString() {
            String str = super.toString();
            // Falls back to the class name when the base string is null or empty, so a log line
            // never shows a blank value for this message.
            str = (str == null || str.isEmpty()) ? "GetAnchorBrightVideoListReq" : str;
            return str;
        }
    }

    /**
     * Response message with result and isEnd as varints, each VideoInfo as a length-delimited
     * field 3 record, and a string map under field 4.
     */
    final class GetAnchorBrightVideoListResp extends EntMessageNano {
        public static final int none = 0;
        /**
         * min is one above the request's value while max is the same; getMinType() and
         * getMaxType() return these numbers as literals.
         */
        public static final int min = 151;
        public static final int max = 7202;

        private static volatile GetAnchorBrightVideoListResp[] _emptyArray;

        public static GetAnchorBrightVideoListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAnchorBrightVideoListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetAnchorBrightVideoListResp() {
            clear();
        }

        public int result = 0;
        public boolean isEnd = false;
        /**
         * Defaults to the shared empty array rather than null, so readers can loop over it without
         * a null check; writeTo still accepts a caller setting it to null.
         */
        public VideoInfo[] videoInfos = VideoInfo.emptyArray();
        public Map<String, String> extendInfo = null;

        public GetAnchorBrightVideoListResp clear() {
            result = 0;
            isEnd = false;
            videoInfos = VideoInfo.emptyArray();
            extendInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != 0) {
                output.writeInt32(1, result);
            }
            if (isEnd != false) {
                output.writeBool(2, isEnd);
            }
            // Each non-null element is written as its own field 3 record and null slots are
            // skipped; computeSerializedSize() skips them the same way, so the length prefix stays
            // consistent with the bytes written.
            if (videoInfos != null && videoInfos.length > 0) {
                for (int i = 0; i < videoInfos.length; i++) {
                    VideoInfo element = videoInfos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (extendInfo != null) {
                InternalNano.serializeMapField(output, extendInfo, 4, 9, 9);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, result);
            }
            if (isEnd != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, isEnd);
            }
            if (videoInfos != null && videoInfos.length > 0) {
                for (int i = 0; i < videoInfos.length; i++) {
                    VideoInfo element = videoInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (extendInfo != null) {
                size += InternalNano.computeMapFieldSize(extendInfo, 4, 9, 9);
            }
            return size;
        }

        /**
         * Uses the same loop as the request, plus a repeated-message case that grows videoInfos by
         * appending.
         */
        public GetAnchorBrightVideoListResp mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        result = input.readInt32();
                        break;
                    }
                    case 16: {
                        isEnd = input.readBool();
                        break;
                    }
                    case 26: {
                        // Counts how many field 3 records follow back to back, including the one
                        // whose tag was just read, and leaves the read position where it was. For
                        // example, with 2 existing entries and 3 consecutive records, arrayLength
                        // is 3 and the new array has 5 slots.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        // Existing entries are kept and copied to the front, so repeated records
                        // or repeated mergeFrom calls append rather than replace.
                        int i = videoInfos == null ? 0 : videoInfos.length;
                        VideoInfo[] newArray = new VideoInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(videoInfos, 0, newArray, 0, i);
                        }
                        // Each record except the last is read and then followed by readTag() to
                        // consume the next, identical tag; in the example, slots 2 and 3 are
                        // filled here.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new VideoInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last record is read without consuming a tag, which leaves the
                        // following tag for the outer loop's readTag(); in the example, this fills
                        // slot 4. Field 3 records separated by other fields come back through this
                        // case and are appended again.
                        newArray[i] = new VideoInfo();
                        input.readMessage(newArray[i]);
                        videoInfos = newArray;
                        break;
                    }
                    case 34: {
                        extendInfo = InternalNano.mergeMapEntry(input, extendInfo, mapFactory,
                                9, 9, null, 10, 18);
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

        /**
         * Returns the number held in max.
         */
        public Uint32 getMaxType() {
            return Uint32.toUInt(7202);
        }

        public Uint32 getMinType() {
            // Returns the number held in min.
            return Uint32.toUInt(151);
        }

        @Override
        public String toString() {
            String str = super.toString();
            str = (str == null || str.isEmpty()) ? "GetAnchorBrightVideoListResp" : str;
            return str;
        }
    }

    /**
     * Video entry with 18 numbered fields: int64, int32 and string scalars, two nested User
     * messages, a repeated Topic, an int-keyed string map, a bool and a nested GiftInfo.
     */
    final class VideoInfo extends EntMessageNano {

        private static volatile VideoInfo[] _emptyArray;

        /**
         * Supplies the default for the response's videoInfos, so each response construction and
         * clear() goes through it.
         */
        public static VideoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoInfo() {
            clear();
        }

        public long resid = 0L;
        /**
         * String fields default to the empty string, never null. writeTo and computeSerializedSize
         * call equals on them, so they must stay non-null or serialization throws a
         * NullPointerException.
         */
        public String resUrl = "";
        public String resDesc = "";
        public String snapshotUrl = "";
        public String dpi = "";
        public int duration = 0;
        public int commentCount = 0;
        public int likeCount = 0;
        public int watchCount = 0;
        public int shareCount = 0;
        /**
         * user and anchor are both User messages, under fields 11 and 12; null means absent, and
         * an absent message is not written.
         */
        public User user = null;
        public User anchor = null;
        public Topic[] topics = Topic.emptyArray();
        public String redirectUrl = "";
        /**
         * Maps int32 keys to string values. The type codes 5 and 9 (int32 and string) make each
         * entry key a varint rather than a length-delimited string.
         */
        public Map<Integer, String> extendInfo = null;
        public boolean hasLike = false;
        public GiftInfo giftInfo = null;
        public String snapshotThumbUrl = "";

        public VideoInfo clear() {
            resid = 0L;
            resUrl = "";
            resDesc = "";
            snapshotUrl = "";
            dpi = "";
            duration = 0;
            commentCount = 0;
            likeCount = 0;
            watchCount = 0;
            shareCount = 0;
            user = null;
            anchor = null;
            topics = Topic.emptyArray();
            redirectUrl = "";
            extendInfo = null;
            hasLike = false;
            giftInfo = null;
            snapshotThumbUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (resid != 0L) {
                output.writeInt64(1, resid);
            }
            // An empty string counts as unset and is not written, matching what clear() assigns.
            if (!resUrl.equals("")) {
                output.writeString(2, resUrl);
            }
            if (!resDesc.equals("")) {
                output.writeString(3, resDesc);
            }
            if (!snapshotUrl.equals("")) {
                output.writeString(4, snapshotUrl);
            }
            if (!dpi.equals("")) {
                output.writeString(5, dpi);
            }
            if (duration != 0) {
                output.writeInt32(6, duration);
            }
            if (commentCount != 0) {
                output.writeInt32(7, commentCount);
            }
            if (likeCount != 0) {
                output.writeInt32(8, likeCount);
            }
            if (watchCount != 0) {
                output.writeInt32(9, watchCount);
            }
            if (shareCount != 0) {
                output.writeInt32(10, shareCount);
            }
            if (user != null) {
                output.writeMessage(11, user);
            }
            if (anchor != null) {
                output.writeMessage(12, anchor);
            }
            if (topics != null && topics.length > 0) {
                for (int i = 0; i < topics.length; i++) {
                    Topic element = topics[i];
                    if (element != null) {
                        output.writeMessage(13, element);
                    }
                }
            }
            if (!redirectUrl.equals("")) {
                output.writeString(14, redirectUrl);
            }
            if (extendInfo != null) {
                // Because the key type is 5, each entry's key is written as a varint under tag 8
                // inside the field 15 record.
                InternalNano.serializeMapField(output, this.extendInfo, 15, 5, 9);
            }
            // Only true is written, since false is the value a decoder falls back to.
            if (hasLike) {
                // Field 16's tag is 128, which needs two varint bytes, so this bool costs 3 bytes
                // in computeSerializedSize().
                output.writeBool(16, hasLike);
            }
            if (giftInfo != null) {
                output.writeMessage(17, giftInfo);
            }
            if (!snapshotThumbUrl.equals("")) {
                output.writeString(18, snapshotThumbUrl);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo() condition by condition; if a field is added to one method and not the
         * other, an enclosing message writes a length prefix that does not match its body.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (resid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, resid);
            }
            if (!resUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, resUrl);
            }
            if (!resDesc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, resDesc);
            }
            if (!snapshotUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, snapshotUrl);
            }
            if (!dpi.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, dpi);
            }
            if (duration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, duration);
            }
            if (commentCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, commentCount);
            }
            if (likeCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, likeCount);
            }
            if (watchCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, watchCount);
            }
            if (shareCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, shareCount);
            }
            if (user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, user);
            }
            if (anchor != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, anchor);
            }
            if (topics != null && topics.length > 0) {
                for (int i = 0; i < topics.length; i++) {
                    Topic element = topics[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(13, element);
                    }
                }
            }
            if (!redirectUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, redirectUrl);
            }
            if (extendInfo != null) {
                size += InternalNano.computeMapFieldSize(this.extendInfo, 15, 5, 9);
            }
            if (hasLike) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, hasLike);
            }
            if (giftInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, giftInfo);
            }
            if (!snapshotThumbUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, snapshotThumbUrl);
            }
            return size;
        }

        /**
         * Field numbers 1 to 18 map to the case tags below. Message fields merge into an existing
         * instance, so a second field 11 record updates the same User instead of replacing it.
         */
        public VideoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        resid = input.readInt64();
                        break;
                    }
                    case 18: {
                        resUrl = input.readString();
                        break;
                    }
                    case 26: {
                        resDesc = input.readString();
                        break;
                    }
                    case 34: {
                        snapshotUrl = input.readString();
                        break;
                    }
                    case 42: {
                        dpi = input.readString();
                        break;
                    }
                    case 48: {
                        duration = input.readInt32();
                        break;
                    }
                    case 56: {
                        commentCount = input.readInt32();
                        break;
                    }
                    case 64: {
                        likeCount = input.readInt32();
                        break;
                    }
                    case 72: {
                        watchCount = input.readInt32();
                        break;
                    }
                    case 80: {
                        shareCount = input.readInt32();
                        break;
                    }
                    case 90: {
                        // Creates the nested message only on first sight; later records for field
                        // 11 are merged into it, and their set fields override earlier values.
                        if (user == null) {
                            user = new User();
                        }
                        input.readMessage(user);
                        break;
                    }
                    case 98: {
                        if (anchor == null) {
                            anchor = new User();
                        }
                        input.readMessage(anchor);
                        break;
                    }
                    // Uses the same append pattern as the response's video array, here for Topic
                    // records under tag 106 (field 13, length-delimited).
                    case 106: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 106);
                        int i = topics == null ? 0 : topics.length;
                        Topic[] newArray = new Topic[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(topics, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Topic();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Topic();
                        input.readMessage(newArray[i]);
                        topics = newArray;
                        break;
                    }
                    case 114: {
                        redirectUrl = input.readString();
                        break;
                    }
                    // 122 is field 15. Key type 5 with key tag 8 reads each entry key as a varint
                    // int32, and value tag 18 reads a string.
                    case 122: {
                        extendInfo = InternalNano.mergeMapEntry(input, extendInfo, mapFactory,
                                5, 9, null, 8, 18);
                        break;
                    }
                    // 128 is field 16 with varint wire type; because it exceeds 127, it arrives as
                    // a two-byte varint, which readTag() decodes to this value.
                    case 128: {
                        hasLike = input.readBool();
                        break;
                    }
                    // 138 and 146 are fields 17 and 18, both length-delimited; giftInfo is created
                    // on first sight and merged like user and anchor.
                    case 138: {
                        if (giftInfo == null) {
                            giftInfo = new GiftInfo();
                        }
                        input.readMessage(giftInfo);
                        break;
                    }
                    case 146: {
                        snapshotThumbUrl = input.readString();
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
        public String toString() {
            String str = super.toString();
            str = (str == null || str.isEmpty()) ? "VideoInfo" : str;
            return str;
        }
    }

    /**
     * User message with an int64 id, two strings and a second int64 under fields 1 to 4; it has no
     * map, so its mergeFrom needs no map factory.
     */
    final class User extends EntMessageNano {

        private static volatile User[] _emptyArray;

        public static User[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new User[0];
                    }
                }
            }
            return _emptyArray;
        }

        public User() {
            clear();
        }

        public long uid = 0L;
        public String nickName = "";
        public String logo = "";
        public long logoIdx = 0L;

        public User clear() {
            uid = 0L;
            nickName = "";
            logo = "";
            logoIdx = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            if (!nickName.equals("")) {
                output.writeString(2, nickName);
            }
            if (!logo.equals("")) {
                output.writeString(3, logo);
            }
            if (logoIdx != 0L) {
                output.writeInt64(4, logoIdx);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (!nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, nickName);
            }
            if (!logo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, logo);
            }
            if (logoIdx != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, logoIdx);
            }
            return size;
        }

        /**
         * Reads fields 1 to 4; tag 32 is field 4 varint, read as int64.
         */
        public User mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        uid = input.readInt64();
                        break;
                    }
                    case 18: {
                        nickName = input.readString();
                        break;
                    }
                    case 26: {
                        logo = input.readString();
                        break;
                    }
                    case 32: {
                        logoIdx = input.readInt64();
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
        public String toString() {
            String str = super.toString();
            str = (str == null || str.isEmpty()) ? "User" : str;
            return str;
        }
    }

    /**
     * Topic message holding an int64 id and a string; VideoInfo writes each element of its topics
     * array as a field 13 record.
     */
    final class Topic extends EntMessageNano {

        private static volatile Topic[] _emptyArray;

        /**
         * Supplies the default for VideoInfo.topics.
         */
        public static Topic[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Topic[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Topic() {
            clear();
        }

        public long id = 0L;
        public String name = "";

        public Topic clear() {
            id = 0L;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            return size;
        }

        public Topic mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 18: {
                        name = input.readString();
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
        public String toString() {
            String str = super.toString();
            str = (str == null || str.isEmpty()) ? "Topic" : str;
            return str;
        }
    }

    /**
     * GiftInfo message with an int64 id, a string and an int64 count under fields 1 to 3;
     * VideoInfo carries at most one, under field 17.
     */
    final class GiftInfo extends EntMessageNano {

        private static volatile GiftInfo[] _emptyArray;

        public static GiftInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftInfo() {
            clear();
        }

        public long id = 0L;
        public String icon = "";
        public long count = 0L;

        public GiftInfo clear() {
            id = 0L;
            icon = "";
            count = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (!icon.equals("")) {
                output.writeString(2, icon);
            }
            if (count != 0L) {
                output.writeInt64(3, count);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, icon);
            }
            if (count != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, count);
            }
            return size;
        }

        public GiftInfo mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 18: {
                        icon = input.readString();
                        break;
                    }
                    // 24 is field 3 varint; count is read as int64, so values beyond the int range
                    // are kept.
                    case 24: {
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

        @Override
        public String toString() {
            String str = super.toString();
            str = (str == null || str.isEmpty()) ? "GiftInfo" : str;
            return str;
        }
    }
}
