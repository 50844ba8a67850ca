// Stand-in for the SVGA animation player (a renderer, outside code): one movie, kept as the file's bytes, unparsed.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final byte[] mData;

    public SVGAVideoEntity(byte[] data) {
        mData = data;
    }
}
