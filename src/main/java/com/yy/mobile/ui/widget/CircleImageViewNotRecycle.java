/*
 * Draws an image in a circle centred in the view, with a radius of half the shorter side. onDraw
 * fills a background disc, clips to that disc while ImageView draws the image, then strokes the
 * border on top. Each setter stores its value and invalidates, so the change shows on the next
 * draw.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.ImageView;

/**
 * An image shown in a circle, on a circle background and inside an optional border. Its bitmap is left
 * to the image loader (not recycled here).
 */
public class CircleImageViewNotRecycle extends ImageView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private int mBorderWidth;
    private boolean mBorderOverlay;

    public CircleImageViewNotRecycle(Context context) {
        super(context);
        // CENTER_CROP fills the whole view, so the circular clip leaves no gaps around the image.
        setScaleType(ScaleType.CENTER_CROP);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        mBorderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public int getBorderColor() {
        return mBorderPaint.getColor();
    }

    public void setBorderColor(int borderColor) {
        mBorderPaint.setColor(borderColor);
        invalidate();
    }

    public int getCircleBackgroundColor() {
        return mBackgroundPaint.getColor();
    }

    public void setCircleBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
    }

    public boolean isBorderOverlay() {
        return mBorderOverlay;
    }

    /** With overlay the border is drawn over the image; otherwise the image sits inside it. */
    public void setBorderOverlay(boolean borderOverlay) {
        mBorderOverlay = borderOverlay;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy);
        // Without overlay the image circle shrinks by the border width: a 100 px view with a 4 px
        // border gives outer 50 and inner 46.
        float inner = mBorderOverlay ? outer : outer - mBorderWidth;
        canvas.drawCircle(cx, cy, inner, mBackgroundPaint);
        mClip.reset();
        mClip.addCircle(cx, cy, inner, Path.Direction.CW);
        // save and restore limit the clip to the image, so the border drawn afterwards is not cut
        // off.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
        if (mBorderWidth > 0) {
            // A stroke is centred on its circle, so the radius outer minus half the width keeps
            // the border inside the view: 50 - 2 = 48 draws a ring from 46 to 50.
            canvas.drawCircle(cx, cy, outer - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
