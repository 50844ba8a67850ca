package com.yy.mobile.ui.dialog;

/**
 * One button of a popup list: its text and what a tap does (null: the tap only closes the popup).
 */
public class ButtonItem {

    public String mText;
    public OnClickListener mClickListener;

    public ButtonItem(String text, OnClickListener listener) {
        mText = text;
        mClickListener = listener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
