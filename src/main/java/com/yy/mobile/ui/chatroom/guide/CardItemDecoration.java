package com.yy.mobile.ui.chatroom.guide;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the guide's cards in their horizontal list; the first and the last card get the room to
 * snap to the middle too.
 */
public class CardItemDecoration extends RecyclerView.ItemDecoration {

    private static final int GAP_DP = 8;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = (int) (GAP_DP * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        // Even sides keep a card's middle where the snap helper puts it.
        int side = position == 0 || position == last
                ? Math.max((parent.getLayoutManager().getWidth() - view.getLayoutParams().width) / 2, gap) : gap;
        outRect.left = side;
        outRect.right = side;
    }
}
