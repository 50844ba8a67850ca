/*
 * Request carrying the user ids to add to SubPolling linkman state; the list is stored by
 * reference, so later changes by the caller show through.
 */
package com.garvato.core.im.request;

import androidx.annotation.NonNull;

import com.yy.mobile.model.ReqAction;

import java.util.List;

public class SubPollingLinkmanStateAction implements ReqAction<Void> {

    private final List<Long> users;

    public SubPollingLinkmanStateAction(@NonNull List<Long> uIds) {
        this.users = uIds;
    }

    public List<Long> getUsers() {
        return users;
    }
}
