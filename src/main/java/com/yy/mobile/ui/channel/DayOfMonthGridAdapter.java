/*
 * Binds a list of SignDayInfo cells to a grid view, one cell per grid slot. createConverView
 * inflates the cell layout and stores its day text and sign image in a ViewHolder tag, and setItem
 * reads that tag back to fill the cell from the item at the same position. Empty cells show no
 * text, and cells marked as signed show the sign image and use the signed text color. getEmptyInfo
 * makes the blank cells that callers use to pad the grid.
 */
package com.yy.mobile.ui.channel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvato.baseapi.R;

import java.io.Serializable;

public class DayOfMonthGridAdapter extends CommonAdapter<DayOfMonthGridAdapter.SignDayInfo> {

    /**
     * The two displayType values: EMPTY marks a blank padding cell, NORMAL marks a cell that shows
     * a day.
     */
    public static final int DISPLAY_TYPE_EMPTY = 0;
    public static final int DISPLAY_TYPE_NORMAL = 1;

    public DayOfMonthGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View createConverView(ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        View view = mInflater.inflate(R.layout.item_sign_day_of_month, parent, false);
        viewHolder.mTextDay = view.findViewById(R.id.text_day_of_month);
        viewHolder.mImgSign = view.findViewById(R.id.img_sign);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void setItem(int position, View convertView, ViewGroup parent) {
        SignDayInfo item = mData.get(position);
        // The holder is always present because every view handed out by createConverView has its
        // tag set before it is returned.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        switch (item.displayType) {
            case DISPLAY_TYPE_NORMAL:
                viewHolder.mTextDay.setText(item.dayOfMonth);
                break;
            case DISPLAY_TYPE_EMPTY:
                // Clears the text so that a recycled view does not keep the day it showed before.
                viewHolder.mTextDay.setText("");
                break;
            default:
                break;
        }
        // Both branches set the image visibility and the text color, so a recycled cell never
        // keeps the state of its previous item.
        if (item.isSign) {
            viewHolder.mImgSign.setVisibility(View.VISIBLE);
            viewHolder.mTextDay.setTextColor(mContext.getResources().getColor(R.color.sign_day_text_color));
        } else {
            viewHolder.mImgSign.setVisibility(View.GONE);
            viewHolder.mTextDay.setTextColor(mContext.getResources().getColor(R.color.unsign_day_text_color));
        }
    }

    static class ViewHolder {
        TextView mTextDay;
        ImageView mImgSign;

    }

    /**
     * A padding cell leaves dayOfMonth null, and setItem never reads that field for the EMPTY
     * type.
     */
    public SignDayInfo getEmptyInfo() {
        SignDayInfo info = new SignDayInfo();
        info.displayType = DISPLAY_TYPE_EMPTY;
        info.isSign = false;
        return info;
    }

    static class SignDayInfo implements Serializable {
        public int displayType;  //值为DISPLAY_TYPE_EMPTY为空元素项，DISPLAY_TYPE_NORMAL有日期显示项目

        /**
         * Holds either the day number as text or a label that the caller puts in its place.
         */
        public String dayOfMonth;

        public boolean isSign;   //是否签到
    }
}
