package com.garvato.core.live.livecore;

/**
 * The live information of a channel's anchor.
 */
public class AnchorLiveInfo {
}
