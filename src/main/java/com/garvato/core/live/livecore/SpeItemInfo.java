package com.garvato.core.live.livecore;

/**
 * One item of a preview or topic list.
 */
public class SpeItemInfo {
}
