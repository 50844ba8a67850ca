package com.garvato.core.media;

import com.garvato.core.IBaseCore;

/**
 * The host's media engine, as an anchor uses it.
 */
public interface IMediaCoreForAnchor extends IBaseCore {
    boolean getHardwareOrNewSoftEncoderLive();
}
