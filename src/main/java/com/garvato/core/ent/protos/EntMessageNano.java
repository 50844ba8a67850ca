package com.garvato.core.ent.protos;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint32;

/**
 * A protobuf-nano message that travels as an ent protocol: its body is the protobuf encoding.
 * Messages without their own types (nested ones) report 0/0.
 */
public abstract class EntMessageNano extends MessageNano implements IEntProtocol {

    private static final Uint32 NONE = new Uint32(0);

    @Override
    public Uint32 getMaxType() {
        return NONE;
    }

    @Override
    public Uint32 getMinType() {
        return NONE;
    }

    @Override
    public void toString(ByteString out) {
        out.setBytes(MessageNano.toByteArray(this));
    }

    /**
     * Throws IllegalArgumentException when the bytes are not a valid encoding.
     */
    @Override
    public void unString(ByteString in) {
        try {
            MessageNano.mergeFrom(this, in.getBytes());
        } catch (InvalidProtocolBufferNanoException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
