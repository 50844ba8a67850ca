package com.yy.mobile.plugin.main.events;

import java.util.Map;

/**
 * Posted on RxBus with the result of IReportCore.sendReport: code 0 for a new report, 1 for a repeat,
 * and the extend map the report was sent with.
 */
public final class IReportClient_onReport_EventArgs {

    private final int mCode;
    private final Map<String, String> mData;

    public IReportClient_onReport_EventArgs(int code, Map<String, String> data) {
        mCode = code;
        mData = data;
    }

    public int getCode() {
        return mCode;
    }

    public Map<String, String> getData() {
        return mData;
    }
}
