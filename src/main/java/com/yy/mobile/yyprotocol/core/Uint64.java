/*
 * Holds 64 raw bits read as unsigned. Equality and hashing use the bits, and toString prints them
 * unsigned, so -1 shows as 18446744073709551615.
 */
package com.yy.mobile.yyprotocol.core;

/**
 * An unsigned 64-bit value of the wire format.
 */
public class Uint64 extends Number {

    private final long mValue;

    public Uint64(long value) {
        mValue = value;
    }

    @Override
    public int intValue() {
        // Keeps only the low 32 bits of the value.
        return (int) mValue;
    }

    @Override
    public long longValue() {
        return mValue;
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public double doubleValue() {
        // A value with the top bit set is negative as a long, so it is halved with an unsigned
        // shift and doubled back as a double. The dropped lowest bit is finer than a double can
        // hold at this size; for example, -1 gives about 1.8446744073709552E19.
        return mValue >= 0 ? mValue : (mValue >>> 1) * 2.0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Uint64 && ((Uint64) o).mValue == mValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mValue);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(mValue);
    }
}
