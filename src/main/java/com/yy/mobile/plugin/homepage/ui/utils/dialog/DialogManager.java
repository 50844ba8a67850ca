package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.content.Context;

import com.yy.mobile.ui.dialog.DialogLinkManager;

/**
 * The homepage's name for the dialog manager of one screen; DialogLinkManager does the work.
 */
public class DialogManager extends DialogLinkManager {

    public DialogManager(Context context) {
        super(context);
    }
}
