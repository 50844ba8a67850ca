/*
 * Lists two video codecs, H264 and H265, as enum constants.
 */
package com.garvato.core.media;

public enum VideoCodecType {
    H264,
    H265
}
