package com.garvato.core.media;

import com.garvato.core.IBaseCore;

/**
 * The host's media engine, as the audience of a live uses it: the video streams being watched.
 */
public interface IMediaCoreForAudience extends IBaseCore {

    int getStreamListSize();

    /** The id of the video stream being watched, 0 if none. */
    long getVideoStreamId();

    /** The app id the watched video stream is published under, 0 if none. */
    int getVideoAppId();
}
