/*
 * Gives every item the same padding. Four dp values are converted to px with the screen density on
 * each getItemOffsets call.
 */
package com.yy.mobile.ui.home.module;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space, in dp, around every item of a list or grid: left, top, right, bottom.
 */
public class SimpleSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    public SimpleSpaceItemDecoration(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        // Math.round turns scaled dp into whole px: 8 dp at density 2.75 gives 22 px, and 3 dp at
        // 1.5 gives 4.5, which rounds to 5.
        outRect.set(Math.round(mLeft * density), Math.round(mTop * density),
                Math.round(mRight * density), Math.round(mBottom * density));
    }
}
