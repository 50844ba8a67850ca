package com.yy.mobile.yyprotocol.core;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes the wire format: little-endian integers, and strings as a 4-byte length then UTF-8 bytes.
 * Unpack reads it back in the same order.
 */
public class Pack {

    private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();

    public Pack push(Uint32 value) {
        return push(value.intValue());
    }

    private Pack push(int value) {
        mOut.write(value);
        mOut.write(value >>> 8);
        mOut.write(value >>> 16);
        mOut.write(value >>> 24);
        return this;
    }

    public Pack push(String value) {
        byte[] bytes = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
        push(bytes.length);
        mOut.write(bytes, 0, bytes.length);
        return this;
    }

    public byte[] toBytes() {
        return mOut.toByteArray();
    }
}
