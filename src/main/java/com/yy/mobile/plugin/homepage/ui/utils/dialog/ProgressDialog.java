/*
 * Describes a progress dialog that a dialog manager shows. The constructor stores the message,
 * both cancel flags, an optional layout and a dismiss listener. init applies them to the Dialog it
 * is given, inflating the layout that getLayoutResId picks and then filling the tip view.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvato.baseapi.R;

/**
 * A spinner with an optional tip, shown through DialogLinkManager.showDialog and hidden by
 * DialogLinkManager.hideProgressDialog.
 */
public class ProgressDialog implements IBaseDialog {

    private final String mMessage;
    private final boolean mCancelable;
    private final boolean mCanceledOnTouchOutside;
    private final int mLayoutResId;
    private final DialogInterface.OnDismissListener mDismissListener;

    public ProgressDialog(String message, boolean cancelable, boolean canceledOnTouchOutside,
                          DialogInterface.OnDismissListener listener) {
        // Passing 0 as the layout makes getLayoutResId fall back to the default one.
        this(message, cancelable, canceledOnTouchOutside, 0, listener);
    }

    /**
     * @param layoutResId the layout to show instead of the default one; 0 keeps the default
     */
    public ProgressDialog(String message, boolean cancelable, boolean canceledOnTouchOutside,
                          int layoutResId, DialogInterface.OnDismissListener listener) {
        mMessage = message;
        mCancelable = cancelable;
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        mLayoutResId = layoutResId;
        mDismissListener = listener;
    }

    @Override
    public void init(Dialog dialog) {
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        // The content view must be set before findViewById, or the tip view cannot be found.
        dialog.setContentView(getLayoutResId());
        TextView tip = dialog.findViewById(R.id.tv_tip);
        // A custom layout may have no tv_tip, and then the message is simply not shown.
        if (tip != null) {
            tip.setText(mMessage);
            // A null or empty message hides the tip, so only the spinner remains.
            tip.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
        }
        // When no listener was given, any dismiss listener already on the dialog is left in place.
        if (mDismissListener != null) {
            dialog.setOnDismissListener(mDismissListener);
        }
    }

    @Override
    public int getLayoutResId() {
        // For example, layoutResId 0 gives hp_layout_progress_dialog, and any other value is
        // returned as given.
        return mLayoutResId != 0 ? mLayoutResId : R.layout.hp_layout_progress_dialog;
    }
}
