// Host stand-in (the host hands this core in): the dialog manager of the activity in front.
package com.yy.host;

import android.app.Activity;

import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.util.activity.YYActivityManager;

public class DialogLinkManagerCoreStandIn implements IDialogLinkManagerCore {

    private Activity mActivity;
    private DialogLinkManager mManager;

    /** One manager per activity, so a later call can dismiss what an earlier one showed. */
    @Override
    public synchronized DialogLinkManager getDialogLinkManager() {
        Activity current = YYActivityManager.INSTANCE.getCurrentActivity();
        if (mManager == null || current != mActivity) {
            mActivity = current;
            mManager = new DialogLinkManager(current);
        }
        return mManager;
    }
}
