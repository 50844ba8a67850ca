package com.yy.mobile.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends one file as the whole request body (POST unless setMethod says otherwise: 0 GET, 1 POST, 2 PUT,
 * 3 DELETE), with the caller's headers; submitted through RequestManager.submitRequest.
 */
public class FileUploadRequest {

    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    final String url;
    final RequestParam param;
    final ResponseListener<String> listener;
    final ResponseErrorListener errorListener;
    final ProgressListener progressListener;
    final File file;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private int mMethod = 1;
    private DefaultRetryPolicy mRetryPolicy = RequestManager.defaultRetryPolicy();

    public FileUploadRequest(String url, RequestParam param, ResponseListener<String> listener,
                             ResponseErrorListener errorListener, ProgressListener progressListener, File file) {
        this.url = url;
        this.param = param;
        this.listener = listener;
        this.errorListener = errorListener;
        this.progressListener = progressListener;
        this.file = file;
    }

    /** The traffic class a subclass reports the upload under; null when it names none. */
    public String getThresholdType() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void setMethod(int method) {
        mMethod = method;
    }

    String getMethodName() {
        return METHODS[mMethod];
    }

    public void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
    }

    DefaultRetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    @Override
    public String toString() {
        return "FileUploadRequest{" + getMethodName() + " " + url + ", file=" + file + ", thresholdType="
                + getThresholdType() + "}";
    }
}
