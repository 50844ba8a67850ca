/*
 * Request for the friends count, carrying an optional context string that may be null and is
 * returned unchanged by getContext.
 */
package com.garvato.core.im.request;

import androidx.annotation.Nullable;

import com.yy.mobile.model.ReqAction;

public class RequestFriendsCountAction implements ReqAction<Void> {

    private final String context;

    public RequestFriendsCountAction(@Nullable String context) {
        this.context = context;
    }

    public String getContext() {
        return context;
    }
}
