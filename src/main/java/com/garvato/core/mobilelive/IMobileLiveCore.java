package com.garvato.core.mobilelive;

import com.garvato.core.IBaseCore;

/**
 * The host's mobile live: whether the signed-in user is in a one-anchor live, and its audience.
 */
public interface IMobileLiveCore extends IBaseCore {

    boolean isLoginUserLoveLive();

    int getCurrentOnlineCount();
}
