/*
 * Wraps an int whose 32 bits are read as unsigned. intValue gives the raw bits for writing, while
 * longValue, the floating values and toString give the unsigned number. Equality and hashing use
 * the raw bits, so a Uint32 behaves as a map key.
 */
package com.yy.mobile.yyprotocol.core;

/**
 * An unsigned 32-bit value of the wire format. Equal values are equal keys.
 */
public class Uint32 extends Number {

    private final int mValue;

    public Uint32(int value) {
        mValue = value;
    }

    public static Uint32 toUInt(int value) {
        return new Uint32(value);
    }

    public static Uint32 toUInt(long value) {
        // The cast keeps only the low 32 bits. 4294967295L is stored as -1 and reads back as
        // 4294967295, while 4294967296L becomes 0.
        return new Uint32((int) value);
    }

    @Override
    public int intValue() {
        return mValue;
    }

    @Override
    public long longValue() {
        // Masking widens without sign extension, so a stored -1 gives 4294967295 rather than -1.
        return mValue & 0xFFFFFFFFL;
    }

    @Override
    public float floatValue() {
        return longValue();
    }

    @Override
    public double doubleValue() {
        return longValue();
    }

    @Override
    public boolean equals(Object o) {
        // Compares raw bits, so new Uint32(-1) equals toUInt(4294967295L).
        return o instanceof Uint32 && ((Uint32) o).mValue == mValue;
    }

    @Override
    public int hashCode() {
        return mValue;
    }

    @Override
    public String toString() {
        return Long.toString(longValue());
    }
}
