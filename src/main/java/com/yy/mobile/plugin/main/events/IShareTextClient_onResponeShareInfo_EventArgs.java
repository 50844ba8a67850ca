/*
 * Wraps one ShareDescInfo reference, fixed at construction and returned as stored by its only
 * getter.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.share.ShareDescInfo;

public final class IShareTextClient_onResponeShareInfo_EventArgs {

    private final ShareDescInfo mShareDescInfo;

    /**
     * A null argument is accepted and later handed back as null.
     */
    public IShareTextClient_onResponeShareInfo_EventArgs(ShareDescInfo shareDescInfo){
        mShareDescInfo = shareDescInfo;
    }

    public ShareDescInfo getShareDescInfo() {
        return mShareDescInfo;
    }
}
