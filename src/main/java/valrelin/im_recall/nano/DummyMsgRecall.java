/*
 * Defines two nano-protobuf messages for a wake-up info request and response, with their type
 * constants on the interface. The request has no fields, so parsing only skips tags, while the
 * response carries one unsigned result in field 1. Each message reports its max type (1041) and
 * min type (1 for the request, 2 for the response) as Uint32, matching PAINT_GAME and
 * WAKE_UP_INFO_REQ/RSP.
 */
package valrelin.im_recall.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.garvato.core.ent.protos.EntMessageNano;

import java.io.IOException;

public interface DummyMsgRecall {

    int WAKE_UP_INFO_REQ = 1;
    int WAKE_UP_INFO_RSP = 2;
    int PAINT_GAME = 1041;

    int MAX_TYPE_NONE = 0;
    int MIN_TYPE_NONE = 0;

    final class WakeUpReq extends EntMessageNano {

        public static final int none = 0;
        public static final int min = 1;
        public static final int max = 1041;
        private static volatile WakeUpReq[] _emptyArray;

        /**
         * Double-checked locking: the volatile field and the shared nano lock ensure at most one
         * empty array is built and that other threads see it fully built.
         */
        public static WakeUpReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WakeUpReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WakeUpReq() {
            clear();
        }

        public WakeUpReq clear() {
            // -1 marks the serialized size as not yet computed, so it is worked out again on next
            // use.
            cachedSize = -1;
            return this;
        }

        @Override
        public WakeUpReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // With no known fields, every nonzero tag is skipped; tag 0 means end of input, and a
            // false from parseUnknownField (an end-group tag) also stops parsing.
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
            // Both messages return 1041 here, so only getMinType tells the request from the
            // response.
            return Uint32.toUInt(max);
        }

        public Uint32 getMinType() {
            return Uint32.toUInt(min);
        }

        @Override
        public String toString() {
            String ret = super.toString();
            // Falls back to the class name when the base class yields nothing.
            if (ret == null || ret.isEmpty()) {
                ret = "WakeUpReq";
            }
            return ret;
        }
    }
    final class WakeUpRsp extends EntMessageNano {

        public static final int none = 0;
        public static final int min = 2;
        public static final int max = 1041;
        private static volatile WakeUpRsp[] _emptyArray;
        public int result;

        public static WakeUpRsp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WakeUpRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WakeUpRsp() {
            clear();
        }

        public WakeUpRsp clear() {
            result = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Zero is the default and is left off the wire; on parsing, result then stays at the 0
            // set by clear.
            if (this.result != 0) {
                output.writeUInt32(1, this.result);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must mirror the condition in writeTo; for result 5 this adds 2 bytes, one for the
            // tag and one for the varint.
            if (this.result != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
            }
            return size;
        }

        @Override
        public WakeUpRsp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with varint wire type: (1 << 3) | 0.
                    case 8: {
                        // readUInt32 returns a Java int, so values above 2^31-1 appear negative.
                        this.result = input.readUInt32();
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
            return Uint32.toUInt(max);
        }

        public Uint32 getMinType() {
            return Uint32.toUInt(min);
        }

        @Override
        public String toString() {
            String ret = super.toString();
            if (ret == null || ret.isEmpty()) {
                ret = "WakeUpRsp";
            }
            return ret;
        }
    }
}
