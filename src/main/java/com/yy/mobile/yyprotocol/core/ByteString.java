package com.yy.mobile.yyprotocol.core;

/**
 * The body of one message: a codec writes its bytes here, or reads them from here.
 */
public class ByteString {

    private byte[] mBytes;

    public ByteString() {
        this(new byte[0]);
    }

    public ByteString(byte[] bytes) {
        mBytes = bytes;
    }

    public byte[] getBytes() {
        return mBytes;
    }

    public void setBytes(byte[] bytes) {
        mBytes = bytes;
    }
}
