package com.garvato.core.ent.protos;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint32;

/**
 * An IEntProtocol whose types are given to the constructor; a subclass overrides the codec
 * direction it uses, the other does nothing.
 */
public class EntProtocolAdapter implements IEntProtocol {

    private final Uint32 mMaxType;
    private final Uint32 mMinType;

    public EntProtocolAdapter(Uint32 maxType, Uint32 minType) {
        mMaxType = maxType;
        mMinType = minType;
    }

    @Override
    public Uint32 getMaxType() {
        return mMaxType;
    }

    @Override
    public Uint32 getMinType() {
        return mMinType;
    }

    @Override
    public void toString(ByteString out) {
    }

    @Override
    public void unString(ByteString in) {
    }
}
