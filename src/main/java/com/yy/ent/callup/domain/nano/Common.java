/*
 * Defines the status result embedded as field 1 in every CallUp response: an int32 code and a
 * string message. It uses the same skip-defaults writing and tag-switch reading as the CallUp
 * messages. It has no min or max constants and no type getters.
 */
package com.yy.ent.callup.domain.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.garvato.core.ent.protos.EntMessageNano;

import java.io.IOException;

public interface Common {
    final class Result extends EntMessageNano {
        private static volatile Result[] _emptyArray;

        /**
         * code 0 and an empty message are defaults and are never written, so they decode back from
         * clear().
         */
        public int code;
        public String message;

        public static Result[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Result[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Result() {
            clear();
        }

        public Result clear() {
            code = 0;
            // message must stay non-null: writeTo and computeSerializedSize call message.equals on
            // it, so assigning null would throw a NullPointerException there.
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                // A negative code is sign-extended to a ten-byte varint, and computeInt32Size
                // counts it the same way.
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, message);
            }
            return size;
        }

        @Override
        public Result mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Tag 8 is field 1, wire type 0.
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2, wire type 2; the length-prefixed bytes are decoded as
                        // UTF-8.
                        message = input.readString();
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
            String t = super.toString();
            return (t == null || t.isEmpty()) ? "Result" : t;
        }
    }
}
