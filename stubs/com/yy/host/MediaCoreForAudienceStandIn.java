// Host stand-in (the host hands this core in): the audience side of the media engine, read from the
// streams the media SDK stand-in plays.
package com.yy.host;

import com.garvato.core.media.IMediaCoreForAudience;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.VideoStreamCompat;

import java.util.List;

public class MediaCoreForAudienceStandIn implements IMediaCoreForAudience {

    @Override
    public int getStreamListSize() {
        return VideoStreamCompat.getInstance().getVideoStreamListSize();
    }

    /** The first stream's id: the one the audience watches in the main view. */
    @Override
    public long getVideoStreamId() {
        List<VideoStreamCompat.Stream> streams = VideoStreamCompat.getInstance().getStreams();
        return streams.isEmpty() ? 0 : streams.get(0).streamId;
    }

    @Override
    public int getVideoAppId() {
        List<VideoStreamCompat.Stream> streams = VideoStreamCompat.getInstance().getStreams();
        return streams.isEmpty() ? 0 : streams.get(0).appId;
    }
}
