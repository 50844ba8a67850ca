/*
 * Keeps at most one dialog per manager. Each show method first checks the context and then
 * dismisses the current dialog before creating the next one. mDialog holds the window on screen
 * and mContent holds the IBaseDialog that filled it; hideProgressDialog relies on mContent to tell
 * a progress dialog apart. showOkCancelFollowDialog goes through showDialog, which hands a plain
 * Kit_Dialog to the content's init before showing it. showCommonPopupDialog builds its popup
 * directly and leaves mContent null.
 */
package com.yy.mobile.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvato.baseapi.R;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.util.activity.ActUtils;
import com.yy.mobile.util.log.MLog;

import java.util.List;

/**
 * Shows one dialog at a time on a screen: a new dialog replaces the one showing.
 */
public class DialogLinkManager {

    private static final String TAG = "DialogLinkManager";

    private final Context mContext;
    private Dialog mDialog;
    private IBaseDialog mContent;

    public DialogLinkManager(Context context) {
        mContext = context;
    }

    /**
     * Builds a dialog, lets the content fill it, and shows it.
     */
    public void showDialog(IBaseDialog content) {
        // When ActUtils rejects the context, the call only logs and returns, and any current
        // dialog stays as it is.
        if (!ActUtils.INSTANCE.checkContextValid(mContext)) {
            MLog.warn(TAG, "showDialog: the screen is gone");
            return;
        }
        dismissDialog();
        Dialog dialog = new Dialog(mContext, R.style.Kit_Dialog);
        mDialog = dialog;
        mContent = content;
        content.init(dialog);
        // The isShowing check stops show from running a second time when the content's init has
        // already shown the dialog.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * A title, a message and OK/cancel buttons. The buttons call the listener and leave closing to
     * it (dismissDialog); back and an outside touch, when cancelable, close and call onCancel.
     */
    public void showOkCancelFollowDialog(final String title, final String message, final String okText,
                                         final String cancelText, final boolean cancelable, final boolean hideOk,
                                         final OkCancelDialogListener listener) {
        showDialog(new IBaseDialog() {
            @Override
            public void init(Dialog dialog) {
                // One flag drives both back-press and outside-touch cancelling; the cancel
                // listener below turns either one into onCancel.
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(cancelable);
                dialog.setContentView(getLayoutResId());
                TextView titleView = dialog.findViewById(R.id.tv_dialog_title);
                titleView.setText(title);
                titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
                ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
                TextView ok = dialog.findViewById(R.id.btn_dialog_ok);
                TextView cancel = dialog.findViewById(R.id.btn_dialog_cancel);
                // Null or empty button texts keep the layout's default labels.
                if (!TextUtils.isEmpty(okText)) {
                    ok.setText(okText);
                }
                if (!TextUtils.isEmpty(cancelText)) {
                    cancel.setText(cancelText);
                }
                ok.setVisibility(hideOk ? View.GONE : View.VISIBLE);
                // Without a listener no click handlers are set, so neither button does anything;
                // the dialog then closes only by back or outside touch, and only when cancelable.
                if (listener == null) {
                    return;
                }
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onOk();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCancel();
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.onCancel();
                    }
                });
            }

            @Override
            public int getLayoutResId() {
                return R.layout.layout_ok_cancel_follow_dialog;
            }
        });
    }

    /**
     * A bottom popup with a list of buttons and a cancel button.
     */
    public void showCommonPopupDialog(String title, List<ButtonItem> items, String cancelText,
                                      boolean cancelable, boolean canceledOnTouchOutside) {
        if (!ActUtils.INSTANCE.checkContextValid(mContext)) {
            MLog.warn(TAG, "showCommonPopupDialog: the screen is gone");
            return;
        }
        dismissDialog();
        // The title goes into the popup's message slot, and theme 0 selects the popup theme. The
        // cancel item has a null listener, so a tap on cancel only closes the popup.
        CommonPopupDialog dialog = new CommonPopupDialog(0, mContext, title, items, new ButtonItem(cancelText, null));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mDialog = dialog;
        // This popup has no IBaseDialog, so mContent is cleared and hideProgressDialog leaves the
        // popup open.
        mContent = null;
        dialog.show();
    }

    public void dismissDialog() {
        // The fields are cleared before dismiss, so a call back into this manager during dismissal
        // finds no dialog to close.
        Dialog dialog = mDialog;
        mDialog = null;
        mContent = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Closes the dialog only if it is a ProgressDialog. */
    public void hideProgressDialog() {
        // The test is on the content, not the window. Only a ProgressDialog shown through
        // showDialog is closed here; a null mContent never matches.
        if (mContent instanceof ProgressDialog) {
            dismissDialog();
        }
    }
}
