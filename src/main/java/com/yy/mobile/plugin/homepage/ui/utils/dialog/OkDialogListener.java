package com.yy.mobile.plugin.homepage.ui.utils.dialog;

/**
 * The OK button of a one-button dialog was pressed.
 */
public interface OkDialogListener {

    void onOk();
}
