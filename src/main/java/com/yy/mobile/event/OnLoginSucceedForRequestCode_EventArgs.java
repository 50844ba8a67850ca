package com.yy.mobile.event;

/**
 * A login that was started with a request code succeeded; the code tells which flow asked for it.
 */
public class OnLoginSucceedForRequestCode_EventArgs {

    private final String mRequestCode;

    public OnLoginSucceedForRequestCode_EventArgs(String requestCode) {
        mRequestCode = requestCode;
    }

    public String getmRequestCode() {
        return mRequestCode;
    }
}
