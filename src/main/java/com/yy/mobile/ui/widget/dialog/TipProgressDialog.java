/*
 * Configures a supplied Dialog to show a progress layout with a tip text, and sets its cancel
 * rules and optional dismiss listener. init fills in the text view, and setMessage later replaces
 * the text in that same view.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;
import com.garvato.baseapi.R;

public class TipProgressDialog implements IBaseDialog {

    private String msg;
    private boolean cancelable;
    private boolean outSideCancelable;
    private DialogInterface.OnDismissListener listener;
    private TextView mChangeTip;
    public TipProgressDialog(String msg,
                             boolean cancelable,
                             boolean outSideCancelable,
                             DialogInterface.OnDismissListener listener) {
        this.msg = msg;
        this.cancelable = cancelable;
        this.outSideCancelable = outSideCancelable;
        this.listener = listener;
    }

    @Override
    public void init(final Dialog dialog) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.setContentView(getLayoutResId());
        mChangeTip = (TextView) dialog.findViewById(R.id.tv_tip);
        mChangeTip.setText(msg);
        // With a null listener, any dismiss listener already set on the dialog is left in place.
        if (listener != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hp_layout_progress_dialog;
    }

    /**
     * mChangeTip is assigned only in init, so this must be called after init.
     */
    public void setMessage(String message){
        msg = message;
        mChangeTip.setText(msg);
    }
}
