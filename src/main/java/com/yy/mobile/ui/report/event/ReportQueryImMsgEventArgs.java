package com.yy.mobile.ui.report.event;

import java.util.List;

/**
 * The answer to QueryImMsgAction: the recent IM lines exchanged with one user.
 */
public final class ReportQueryImMsgEventArgs {

    private final long mUid;
    private final List<String> mRecentChatsList;

    public ReportQueryImMsgEventArgs(long uid, List<String> recentChatsList) {
        mUid = uid;
        mRecentChatsList = recentChatsList;
    }

    public long getUid() {
        return mUid;
    }

    public List<String> getRecentChatsList() {
        return mRecentChatsList;
    }
}
