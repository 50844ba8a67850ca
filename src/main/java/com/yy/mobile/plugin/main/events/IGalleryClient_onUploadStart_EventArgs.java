package com.yy.mobile.plugin.main.events;

/**
 * An upload batch has started; it carries nothing.
 */
public final class IGalleryClient_onUploadStart_EventArgs {

    public IGalleryClient_onUploadStart_EventArgs() {
    }
}
