package com.yy.mobile.plugin.homepage.ui.utils.dialog;

/**
 * The buttons of a two-button dialog: OK, or cancel (the cancel button, back or an outside touch).
 */
public interface OkCancelDialogListener {

    void onOk();

    void onCancel();
}
