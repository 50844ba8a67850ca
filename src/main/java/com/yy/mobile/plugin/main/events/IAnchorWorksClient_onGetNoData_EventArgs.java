/*
 * Event payload carrying one anchor id, fixed at construction and read back through getAnchorId.
 */
package com.yy.mobile.plugin.main.events;

public final class IAnchorWorksClient_onGetNoData_EventArgs {

    private final long mAnchorId;

    public IAnchorWorksClient_onGetNoData_EventArgs(long anchorId) {
        this.mAnchorId = anchorId;
    }

    public long getAnchorId() {
        return mAnchorId;
    }
}
