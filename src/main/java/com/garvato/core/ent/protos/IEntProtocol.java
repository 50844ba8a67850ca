package com.garvato.core.ent.protos;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint32;

/**
 * One message of the ent service: its (max, min) type names it, toString encodes its body into
 * the ByteString and unString decodes it from there.
 */
public interface IEntProtocol {

    Uint32 getMaxType();

    Uint32 getMinType();

    void toString(ByteString out);

    void unString(ByteString in);
}
