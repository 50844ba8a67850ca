package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvato.baseapi.R;
import com.garvato.core.live.gson.RightBtnInfo;

/**
 * Builds the title bar's task-style right button: the task's title as a text button, in the
 * page's colour and size, that hands the click and its RightBtnInfo (as tag) to the listener.
 */
public class CommTitleUICreator {

    public static void createTaskRightView(Context context, RightBtnInfo info, ViewGroup container,
                                           View.OnClickListener listener) {
        TextView task = new TextView(context);
        task.setText(info.title);
        task.setGravity(Gravity.CENTER);
        task.setTextSize(info.textSize > 0 ? info.textSize : 13);
        if (!TextUtils.isEmpty(info.textColor) && info.textColor.contains("#")) {
            try {
                task.setTextColor(Color.parseColor(info.textColor));
            } catch (IllegalArgumentException e) {
                // unparseable colour: keep the default text colour
            }
        }
        task.setEnabled(info.enable);
        task.setVisibility(info.hidden ? View.GONE : View.VISIBLE);
        task.setTag(info);
        task.setOnClickListener(listener);
        int height = (int) context.getResources().getDimension(R.dimen.top_header_height);
        int width = info.width > 0 ? info.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        container.addView(task, new LinearLayout.LayoutParams(width, height));
    }
}
