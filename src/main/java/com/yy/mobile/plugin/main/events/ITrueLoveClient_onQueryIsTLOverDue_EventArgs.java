/*
 * Groups a user id, an anchor id and one TrueLoveUserData record; all three are final and returned
 * by getters.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.businesstranport.TrueLoveInfo;

public final class ITrueLoveClient_onQueryIsTLOverDue_EventArgs {
    private final long mUid;
    private final long mAnchorId;
    private final TrueLoveInfo.TrueLoveUserData mUserData;

    /**
     * uid and anchorId are both long and positional, so the order at each call site must match
     * this signature.
     */
    public ITrueLoveClient_onQueryIsTLOverDue_EventArgs(long uid, long anchorId, TrueLoveInfo.TrueLoveUserData userData){
        mUid = uid;
        mAnchorId = anchorId;
        mUserData = userData;
    }

    public long getUid() {
        return mUid;
    }

    public long getAnchorId() {
        return mAnchorId;
    }

    public TrueLoveInfo.TrueLoveUserData getUserData() {
        return mUserData;
    }
}
