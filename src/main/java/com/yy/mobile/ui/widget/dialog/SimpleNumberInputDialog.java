/*
 * Configures a supplied Dialog as a full-width text input with a maximum length and an optional
 * hint, and reports the user's choice to an InputDialogListener. The typed text reaches confirm
 * from both the keyboard's Done action and the OK button. cancel is called on a tap on the root
 * view and whenever the dialog is cancelled. The listener's confirm result is not used, and
 * nothing here dismisses the dialog, so closing it is left to the caller or the listener.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.yy.mobile.channelapi.R;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog;

/**
 * 自定义editDialog
 */
public class SimpleNumberInputDialog implements IBaseDialog {
    private String message;
    private boolean backCancelable;
    private boolean outsideCancelable;
    private int maxLength;

    /**
     * May be null. Every callback checks it, so a null listener makes confirm and cancel no-ops.
     */
    private final InputDialogListener listener;

    public SimpleNumberInputDialog(String message,
                                   boolean backCancelable,
                                   boolean outsideCancelable,
                                   int maxLength,
                                   InputDialogListener listener) {
        this.message = message;
        this.backCancelable = backCancelable;
        this.outsideCancelable = outsideCancelable;
        this.maxLength = maxLength;
        this.listener = listener;
    }

    @Override
    public void init(final Dialog dialog) {
        dialog.setCancelable(backCancelable);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        final Window window = dialog.getWindow();
        window.setContentView(getLayoutResId());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Asks for the keyboard to be shown with the window and pans the content instead of
        // resizing it.
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        window.setAttributes(lp);
        // Clearing this flag lets the window interact with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // A tap on the root layout only notifies cancel. It does not dismiss the dialog itself.
        window.findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        final EditText etInput = (EditText) window.findViewById(R.id.et_input_text);
        // With an empty message, the hint defined in the layout stays in place.
        if (!TextUtils.isEmpty(message)) {
            etInput.setHint(message);
        }
        // setFilters replaces any filters set in the layout, so this length limit is the only one
        // applied. For example, with maxLength 4, typing stops at four characters.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (listener != null) {
                        String s = etInput.getText().toString();
                        listener.confirm(s);
                    }
                }
                // Returning false leaves the Done action to the default editor handling after
                // confirm has been called.
                return false;
            }
        });
        window.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String s = etInput.getText().toString();
                    listener.confirm(s);
                }
            }
        });
        // Fires for back-key or outside-touch cancellation when those are enabled, in addition to
        // the root tap above.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_input_number;
    }

    public interface InputDialogListener {
        boolean confirm(String newStr);
        void cancel();
    }
}
