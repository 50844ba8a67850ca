package com.yy.mobile.image;

import com.bumptech.glide.request.target.Target;

/**
 * The size an image is decoded to: the default fits the view it goes into, the big one keeps the
 * original size (for zooming in the image viewer).
 */
public class ImageConfig {

    private static final ImageConfig DEFAULT = new ImageConfig(0, 0);
    private static final ImageConfig BIG = new ImageConfig(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

    private final int mWidth;
    private final int mHeight;

    /** Width and height in pixels; 0 fits the target view. */
    public ImageConfig(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public static ImageConfig defaultImageConfig() {
        return DEFAULT;
    }

    public static ImageConfig bigImageConfig() {
        return BIG;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
