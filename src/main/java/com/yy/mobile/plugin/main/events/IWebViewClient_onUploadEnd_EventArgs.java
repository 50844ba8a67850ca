/*
 * Keeps its own copy of the upload URLs, so later changes to the caller's list do not leak in.
 */
package com.yy.mobile.plugin.main.events;

import java.util.ArrayList;
import java.util.List;

public final class IWebViewClient_onUploadEnd_EventArgs {

    private final List<String> mUrls = new ArrayList<String>();

    public IWebViewClient_onUploadEnd_EventArgs(List<String> urls) {
        mUrls.addAll(urls);
    }

    /**
     * Returns the internal list itself, so a caller that modifies it changes this event's
     * contents.
     */
    public List<String> getUrls() {
        return mUrls;
    }
}
