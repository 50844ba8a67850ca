package com.garvato.core.im.request;

import com.yy.mobile.model.ReqAction;

/**
 * Asks the IM for the last count lines exchanged with uid; the answer is posted as
 * ReportQueryImMsgEventArgs.
 */
public class QueryImMsgAction implements ReqAction<Void> {

    private final long uid;
    private final long count;

    public QueryImMsgAction(long uid, long count) {
        this.uid = uid;
        this.count = count;
    }

    public long getUid() {
        return uid;
    }

    public long getCount() {
        return count;
    }
}
