package com.garvato.core.mobilelive;

import com.garvato.core.IBaseCore;

import io.reactivex.Observable;

/**
 * The host's mobile live: whether the signed-in user is in a one-anchor live, and its audience; bs2
 * upload tokens.
 */
public interface IMobileLiveCore extends IBaseCore {

    boolean isLoginUserLoveLive();

    int getCurrentOnlineCount();

    /** Asks for a bs2 upload token for the file name (ret 0: granted, -1: refused). */
    Observable<MobileLiveProtocol.GetBs2TokenRsp> getBs2TokenReq(String fileName);
}
