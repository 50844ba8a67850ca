/*
 * Reads a byte array front to back through one shared position. Every pop consumes bytes, so calls
 * must come in the order the values were written.
 */
package com.yy.mobile.yyprotocol.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads what Pack wrote, in the same order. Reading past the end throws
 * java.nio.BufferUnderflowException.
 */
public class Unpack {

    private final ByteBuffer mBuffer;

    public Unpack(byte[] bytes) {
        // Little-endian, to match the byte order in which Pack writes integers.
        mBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public Uint32 popUint32() {
        return new Uint32(mBuffer.getInt());
    }

    public int popInt() {
        return mBuffer.getInt();
    }

    /**
     * Reads a single byte, and any non-zero byte counts as true.
     */
    public boolean popBoolean() {
        return mBuffer.get() != 0;
    }

    public String popString() {
        int length = mBuffer.getInt();
        // A negative length, or one longer than the bytes left, is rejected before the array is
        // allocated, so a corrupt length cannot request a huge buffer.
        if (length < 0 || length > mBuffer.remaining()) {
            throw new java.nio.BufferUnderflowException();
        }
        byte[] bytes = new byte[length];
        mBuffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
