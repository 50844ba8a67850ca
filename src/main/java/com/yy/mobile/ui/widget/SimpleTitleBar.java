/*
 * Builds its children in code. The left image button is 48 dp wide and stays hidden until
 * setLeftBtn supplies an icon and a listener. The title is a centred 17 sp text set through
 * setTitlte.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A title bar: a button on the left and a title in the middle.
 */
public class SimpleTitleBar extends FrameLayout {

    private final ImageView mLeftBtn;
    private final TextView mTitle;

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftBtn = new ImageView(context);
        mLeftBtn.setScaleType(ImageView.ScaleType.CENTER);
        mLeftBtn.setVisibility(GONE);
        // 48 dp in px: at density 3 the button is 144 px wide and as tall as the bar.
        int side = (int) (48 * context.getResources().getDisplayMetrics().density);
        addView(mLeftBtn, new LayoutParams(side, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        mTitle = new TextView(context);
        mTitle.setTextSize(17);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitlte(String title) {
        mTitle.setText(title);
    }

    public void setLeftBtn(int resId, View.OnClickListener listener) {
        mLeftBtn.setImageResource(resId);
        mLeftBtn.setOnClickListener(listener);
        // The button only becomes visible here, so a bar without setLeftBtn shows just the title.
        mLeftBtn.setVisibility(VISIBLE);
    }
}
