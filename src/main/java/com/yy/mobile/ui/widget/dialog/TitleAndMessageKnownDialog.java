/*
 * Configures a supplied Dialog as a notice with a title, a message and a single OK button. init
 * shows the dialog, sets its content and texts, and wires OK to dismiss it and then notify the
 * optional OkDialogListener.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yy.mobile.channelapi.R;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkDialogListener;

public class TitleAndMessageKnownDialog implements IBaseDialog {
    private String title;
    private String message;
    private boolean cancelable;
    private OkDialogListener listener;

    public TitleAndMessageKnownDialog(String title,
                                      String message,
                                      boolean cancelable,
                                      OkDialogListener listener) {
        this.title = title;
        this.message= message;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    @Override
    public void init(final Dialog dialog) {
        dialog.setCancelable(cancelable);
        // One flag governs both back-key cancellation and outside-touch cancellation.
        dialog.setCanceledOnTouchOutside(cancelable);
        // The dialog is shown before its window content is set. The views below are looked up in
        // the content set after showing.
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(getLayoutResId());
        TextView tip = window.findViewById(R.id.message);
        // An empty title or message leaves the text defined in the layout unchanged.
        if (!TextUtils.isEmpty(title)) {
            tip.setText(title);
        }
        TextView messageTips = window.findViewById(R.id.message_content);
        if (!TextUtils.isEmpty(message)) {
            messageTips.setText(message);
        }
        TextView ok = window.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so onOk runs after the dialog has been closed.
                dialog.dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_known_dialog_big_tip;
    }
}
