package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Dialog;

/**
 * The content of a dialog that DialogLinkManager shows: it fills the Dialog it is given with its
 * layout and listeners.
 */
public interface IBaseDialog {

    void init(Dialog dialog);

    int getLayoutResId();
}
