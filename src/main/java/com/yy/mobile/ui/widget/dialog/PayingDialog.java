/*
 * Configures a supplied Dialog as a message dialog. init lets the back key cancel it but not
 * outside touches, sets its content from getLayoutResId, and shows the constructor's message only
 * when it is non-empty, otherwise keeping the layout's own text.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;
import com.garvato.baseapi.R;

public class PayingDialog implements IBaseDialog {
    private CharSequence message;

    public PayingDialog(CharSequence message) {
        this.message = message;
    }

    @Override
    public void init(Dialog mDialog) {
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        window.setContentView(getLayoutResId());
        TextView tvPayingtext = (TextView) window.findViewById(R.id.tv_payingtext);
        if (!TextUtils.isEmpty(message)) {
            tvPayingtext.setText(message);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_paying_dialog;
    }
}
