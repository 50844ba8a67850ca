/*
 * Carries the answer to one user's profile request: the user id, the profile, whether it came from
 * local data, and an error text. Each value is fixed in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.user.UserInfo;

/**
 * Posted on RxBus when the host's user core answers a request for a user's profile.
 */
public final class IUserClient_onRequestDetailUserInfo_EventArgs {

    private final long mUserId;
    private final UserInfo mInfo;
    private final boolean mIsLocalData;
    /**
     * The error text is kept exactly as given, and nothing here ties its presence to whether the
     * info is null.
     */
    private final String mError;

    public IUserClient_onRequestDetailUserInfo_EventArgs(long userId, UserInfo info, boolean isLocalData,
                                                         String error) {
        mUserId = userId;
        mInfo = info;
        mIsLocalData = isLocalData;
        mError = error;
    }

    public long getUserId() {
        return mUserId;
    }

    public UserInfo getInfo() {
        return mInfo;
    }

    public boolean getIsLocalData() {
        return mIsLocalData;
    }

    public String getError() {
        return mError;
    }
}
