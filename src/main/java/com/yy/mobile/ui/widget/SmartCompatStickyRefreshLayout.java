/*
 * Refresh layout that remembers the child currently driving nested scrolling and answers canScroll
 * from it. onNestedPreScroll records that child, and until the first nested scroll canScroll falls
 * back to this layout's own scroll check. Inflation turns on nested scrolling and turns off
 * over-scroll bounce.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 粘性ヘッダー向けのSmartRefreshLayout。
 * ネストスクロール中の子ビューを使ってスクロール可否を判定します。
 */
public class SmartCompatStickyRefreshLayout extends SmartRefreshLayout {

    /**
     * ネストされた子供の参照を保存します。
     */
    private View target = null;

    public SmartCompatStickyRefreshLayout(Context context) {
        super(context);
    }

    public SmartCompatStickyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartCompatStickyRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setNestedScrollingEnabled(true);
        setEnableOverScrollBounce(false);
    }

    public boolean canScroll(int direction) {
        if (target != null) {
            return ViewCompat.canScrollVertically(target, direction);
        }
        return canScrollVertically(direction);
    }

    public View getNestedChildTarget() {
        return target;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Stored before delegating, and replaced on every nested pre-scroll.
        this.target = target;
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

}
