package com.yy.mobile.ui.dialog;

import com.garvato.core.IBaseCore;

/**
 * The host's dialog manager for the screen in front.
 */
public interface IDialogLinkManagerCore extends IBaseCore {

    DialogLinkManager getDialogLinkManager();
}
