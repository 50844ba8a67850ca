package com.yy.mobile.plugin.main.events;

/**
 * Posted on RxBus when IReportCore.uploadScreenshot fails, with the context the upload was started with.
 */
public final class IReportUploadClient_onUploadFail_EventArgs {

    private final String mContext;

    public IReportUploadClient_onUploadFail_EventArgs(String context) {
        mContext = context;
    }

    public String getContext() {
        return mContext;
    }
}
