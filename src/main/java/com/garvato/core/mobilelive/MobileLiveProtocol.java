package com.garvato.core.mobilelive;

import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;

/**
 * Messages of the mobile-live service.
 */
public class MobileLiveProtocol {

    /**
     * The answer to a bs2 upload-token request: ret 0 grants the token, -1 refuses the file; len is
     * the largest file, in bytes, that the token may upload.
     */
    public static class GetBs2TokenRsp {
        public Uint32 ret = new Uint32(0);
        public Uint64 len = new Uint64(0);
        public String token = "";
    }
}
