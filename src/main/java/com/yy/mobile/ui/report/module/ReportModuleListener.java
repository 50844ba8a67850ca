package com.yy.mobile.ui.report.module;

/**
 * The outcome of an IM report: reportFailed gets -2 for a bad uid, -1 for a failed upload and 1 for a
 * repeat.
 */
public interface ReportModuleListener {

    void reportFailed(int errCode);

    void reportSuccessed();
}
