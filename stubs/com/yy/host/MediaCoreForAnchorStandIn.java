// Host stand-in (the host hands this core in): the anchor side of the media engine (a device: not rebuilt).
package com.yy.host;

import com.garvato.core.media.IMediaCoreForAnchor;

public class MediaCoreForAnchorStandIn implements IMediaCoreForAnchor {

    /** Whether this device encodes live video in hardware; a test may set it. */
    public volatile boolean hardwareEncoder;

    @Override
    public boolean getHardwareOrNewSoftEncoderLive() {
        return hardwareEncoder;
    }
}
