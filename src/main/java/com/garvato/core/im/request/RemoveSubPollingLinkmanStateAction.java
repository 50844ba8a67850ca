/*
 * Request carrying the user ids to remove from SubPolling linkman state; the caller's list is
 * stored by reference, not copied.
 */
package com.garvato.core.im.request;

import androidx.annotation.NonNull;

import com.yy.mobile.model.ReqAction;

import java.util.List;

public class RemoveSubPollingLinkmanStateAction implements ReqAction<Void> {

    private final List<Long> users;

    public RemoveSubPollingLinkmanStateAction(@NonNull List<Long> uIds) {
        this.users = uIds;
    }

    public List<Long> getUsers() {
        return users;
    }
}
