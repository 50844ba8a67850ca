package com.garvato.core.mobilelive;

/**
 * A page of an anchor's replays.
 */
public class AnchorReplayInfo {
}
