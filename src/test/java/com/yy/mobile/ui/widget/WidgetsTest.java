/*
 * Checks custom widgets by measuring, laying out, drawing or touching them directly: DragLayout
 * keeping a dragged child inside, RoundRectRelativeLayout's radius mask, ColumnCircleImageViews
 * building circles from attributes, SmartCompatStickyRefreshLayout consulting its nested scrolling
 * child, and StickyNestedLayout scrolling its header before its list and flinging it. Each test
 * instance gets its own activity, built when the field is initialised.
 */
package com.yy.mobile.ui.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.garvato.baseapi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J43: the widgets. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Measures at exactly w by h and places the view at the origin, with no window needed.
     */
    private static void layout(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
    }

    /**
     * Sends the event straight to onTouchEvent, skipping any interception in dispatch, and
     * recycles it afterwards.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragLayoutKeepsTheDraggedChildInside() {
        DragLayout drag = new DragLayout(activity);
        View child = new View(activity);
        drag.addView(child, new LinearLayout.LayoutParams(100, 100));
        layout(drag, 300, 300);

        touch(drag, MotionEvent.ACTION_DOWN, 50, 50);
        touch(drag, MotionEvent.ACTION_MOVE, 120, 90);
        // The finger moved by (70, 40) from (50, 50), so the child at (0, 0) moves by the same
        // amount.
        assertEquals(70, child.getLeft());
        assertEquals(40, child.getTop());
        touch(drag, MotionEvent.ACTION_MOVE, 600, 700);
        // Right and bottom clamp at 300 − 100 = 200, keeping the 100 px child inside the 300 px
        // layout.
        assertEquals(200, child.getLeft());
        assertEquals(200, child.getTop());
        touch(drag, MotionEvent.ACTION_MOVE, -400, -400);
        touch(drag, MotionEvent.ACTION_UP, -400, -400);
        // Left and top clamp at 0, and the position holds after the up.
        assertEquals(0, child.getLeft());
        assertEquals(0, child.getTop());
    }

    /** Records the masks that a layout draws over its children. */
    private static class MaskCanvas extends Canvas {
        final List<Paint> masks = new ArrayList<>();

        MaskCanvas() {
            // The bitmap matches the 100 × 60 layout used below; only drawPath calls are captured,
            // other drawing reaches the bitmap.
            super(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            masks.add(paint);
        }
    }

    @Test
    public void roundRectClipsByItsRadius() {
        RoundRectRelativeLayout round = new RoundRectRelativeLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.round_radius, "12px").build());
        layout(round, 100, 60);
        MaskCanvas canvas = new MaskCanvas();
        round.draw(canvas);
        // A nonzero radius draws exactly one masking path per draw, with a Porter-Duff transfer
        // mode on its paint.
        assertEquals(1, canvas.masks.size());
        assertTrue(canvas.masks.get(0).getXfermode() instanceof PorterDuffXfermode);

        round.setRadius(0);
        canvas = new MaskCanvas();
        round.draw(canvas);
        // A radius of zero, whether set later or left as the default with no attributes, draws no
        // mask.
        assertTrue(canvas.masks.isEmpty());

        canvas = new MaskCanvas();
        new RoundRectRelativeLayout(activity).draw(canvas);
        assertTrue(canvas.masks.isEmpty());
    }

    @Test
    public void columnCircleImageViewsBuildsItsCirclesFromAttrs() {
        ColumnCircleImageViews row = new ColumnCircleImageViews(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cciv_circle_number, "3")
                .addAttribute(R.attr.cciv_circle_size, "40px")
                .addAttribute(R.attr.cciv_circle_spacing, "8px")
                .addAttribute(R.attr.cciv_border_width, "2px")
                .addAttribute(R.attr.cciv_border_color, "#ffff0000")
                .build());
        row.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(3, row.getChildCount());
        // Each circle takes 40 px plus 8 px of spacing as its left margin, so 3 × 48 = 144 px.
        assertEquals(3 * (40 + 8), row.getMeasuredWidth());
        CircleImageViewNotRecycle first = (CircleImageViewNotRecycle) row.getChildAt(0);
        assertEquals(2, first.getBorderWidth());
        // 0xffff0000 is the #ffff0000 given in the attributes.
        assertEquals(0xffff0000, first.getBorderColor());
        assertEquals(8, ((ViewGroup.MarginLayoutParams) first.getLayoutParams()).leftMargin);

        row.setNumber(2);
        row.setSize(20);
        final List<Integer> bound = new ArrayList<>();
        // The callback gets one call per position up to the new number, with the new size as the
        // width: 0 × 100 + 20 = 20 and 1 × 100 + 20 = 120.
        row.handleChildView((position, view) -> {
            bound.add(position * 100 + view.getLayoutParams().width);
            // The callback must return a value, so it returns null.
            return null;
        });
        assertEquals("[20, 120]", bound.toString());
    }

    @Test
    public void stickyRefreshLayoutAsksTheNestedScrollingChild() {
        SmartCompatStickyRefreshLayout refresh = new SmartCompatStickyRefreshLayout(activity);
        ScrollView list = new ScrollView(activity);
        View content = new View(activity);
        content.setMinimumHeight(1000);
        list.addView(content);
        refresh.addView(list);
        // Called by hand since the layout is built in code rather than inflated.
        refresh.onFinishInflate();
        layout(refresh, 100, 200);
        // Before any nested scroll has started the layout has no target and reports that it cannot
        // scroll down.
        assertFalse(refresh.canScroll(1));

        list.setNestedScrollingEnabled(true);
        assertTrue(list.startNestedScroll(View.SCROLL_AXIS_VERTICAL));
        list.dispatchNestedPreScroll(0, 10, new int[2], null);
        // Once the list starts a nested scroll and dispatches a pre-scroll, the layout holds it as
        // its nested target.
        assertEquals(list, refresh.getNestedChildTarget());
        assertTrue(refresh.canScroll(1));
        // The 1000 px content in a 200 px list can scroll down (1) but, being at the top, not up
        // (-1).
        assertFalse(refresh.canScroll(-1));
    }

    /** A finger on the sticky layout: action at fromY, then moves in 10 px steps every stepMs to toY. */
    private static long swipe(View sticky, long time, int action, float fromY, float toY, long stepMs) {
        // Steps are ±10 px, so toY − fromY must be a multiple of 10 or y never equals toY and the
        // loop never ends; equal ends send a single event.
        float step = Math.signum(toY - fromY) * 10;
        for (float y = fromY; ; y += step, time += stepMs, action = MotionEvent.ACTION_MOVE) {
            MotionEvent event = MotionEvent.obtain(0, time, action, 50, y, 0);
            sticky.dispatchTouchEvent(event);
            event.recycle();
            if (y == toY) {
                // Returns the time of the last event so the next swipe can continue from it.
                return time;
            }
        }
    }

    @Test
    public void stickyLayoutScrollsItsHeaderAwayBeforeTheListAndFlingsIt() {
        StickyNestedLayout sticky = new StickyNestedLayout(activity);
        sticky.addView(new View(activity), new LinearLayout.LayoutParams(100, 150));
        NestedScrollView list = new NestedScrollView(activity);
        View items = new View(activity);
        items.setMinimumHeight(1000);
        list.addView(items);
        sticky.addView(list, new LinearLayout.LayoutParams(100, 300));
        // A 150 px header over a 300 px list in a 300 px window, so the header can scroll fully
        // out of view.
        activity.setContentView(sticky, new ViewGroup.LayoutParams(100, 300));
        shadowOf(getMainLooper()).idle();

        // Moving the finger up 100 px scrolls the header while the list stays at 0; only more than
        // 50 px is required.
        long time = swipe(sticky, 0, MotionEvent.ACTION_DOWN, 250, 150, 20);
        assertTrue(sticky.getScrollY() > 50);
        assertEquals(0, list.getScrollY());
        time = swipe(sticky, time, MotionEvent.ACTION_MOVE, 150, 50, 20);
        // The header stops at its full 150 px height and the rest of the motion scrolls the list.
        assertEquals(150, sticky.getScrollY());
        assertTrue(list.getScrollY() > 0);
        swipe(sticky, time + 500, MotionEvent.ACTION_UP, 50, 50, 0);

        list.scrollTo(0, 0);
        sticky.scrollTo(0, 0);
        // A fast 50 px swipe in 5 ms steps, released 5 ms later, flings; within 500 ms it carries
        // the header to 150 without scrolling the list.
        time = swipe(sticky, time + 1000, MotionEvent.ACTION_DOWN, 250, 200, 5);
        swipe(sticky, time + 5, MotionEvent.ACTION_UP, 200, 200, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(150, sticky.getScrollY());
        assertEquals(0, list.getScrollY());
    }
}
