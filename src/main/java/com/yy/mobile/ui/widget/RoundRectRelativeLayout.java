/*
 * Clips its children to a rounded rectangle. The radius comes from the round_radius attribute or
 * setRadius; no radius means no clipping. Each draw renders the children into an offscreen layer
 * and then draws the rounded path with DST_IN, so only pixels inside the path remain when the
 * layer is restored. The path is cached and cleared whenever the size or radius changes.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.yy.mobile.util.log.MLog;
import com.garvato.baseapi.R;

public class RoundRectRelativeLayout extends RelativeLayout {

    private static final String TAG = "RoundRectRelativeLayout";

    /**
     * Corner radii in pixels as eight values: an x and y radius for each of the four corners. Null
     * turns clipping off.
     */
    private float[] rect;
    private Paint paint;
    private Path path;

    public RoundRectRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRectRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoundRectRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {

        // Without attributes the radius stays unset, so nothing is clipped until setRadius is
        // called.
        if (attrs == null) {
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OnepieceRoundRectRelativeLayout, defStyleAttr, defStyle);
        if (array == null) {
            return;
        }

        try {

            // The fallback 5 is a raw pixel value, since getDimension does not scale its default.
            int radius = (int) array.getDimension(R.styleable.OnepieceRoundRectRelativeLayout_round_radius, 5);

            MLog.debug(TAG,"radius:"+radius);

            if (rect == null) {
                rect = new float[]{
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius};
            }

        } catch (Resources.NotFoundException e) {
            MLog.error(TAG, e);
        } finally {
            array.recycle();
        }
    }

    /**
     * A radius of zero or less turns clipping off.
     */
    public void setRadius(int radius) {

        MLog.debug(TAG,"radius:"+radius);

        if (radius <= 0) {
            rect = null;
        } else {
            rect = new float[]{
                    radius, radius,
                    radius, radius,
                    radius, radius,
                    radius, radius};
        }
        // rebuild the clip path with the new radius on the next draw
        path = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // rebuild the clip path with the new size on the next draw
        path = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The separate layer keeps DST_IN from erasing whatever the parent already drew behind
        // this view.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), null, Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(canvas);

        if (rect != null) {

            // Built from the size at the first draw after creation, setRadius or a size
            // change.
            if (path == null) {
                int w = getWidth();
                int h = getHeight();
                path = new Path();
                RectF re = new RectF(0, 0, w, h);
                path.addRoundRect(re, rect, Path.Direction.CW);
            }

            if (paint == null) {
                paint = new Paint();
                paint.setAntiAlias(true);
                // DST_IN keeps destination pixels only where the path covers them.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            }

            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }
}
