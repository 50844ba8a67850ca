// Stand-in for the SVGA animation player (a renderer, outside code): an ImageView that shows its SVGADrawable.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the movie of the SVGADrawable set on this view; the stand-in shows it still. */
    public void startAnimation() {
        invalidate();
    }
}
