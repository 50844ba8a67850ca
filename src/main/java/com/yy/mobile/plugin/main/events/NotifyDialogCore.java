package com.yy.mobile.plugin.main.events;

import com.garvato.core.IBaseCore;

/**
 * Asks for the guide that leads to the push-permission settings.
 */
public interface NotifyDialogCore extends IBaseCore {

    void showNotifyDialog();

    /** @param source the guide's entry (an IGuidePop FROM_* value) */
    void showNotifyDialog(int source);
}
