/*
 * Request carrying the user ids whose linkman state is to be fetched; the caller's list is stored
 * by reference, not copied.
 */
package com.garvato.core.im.request;

import androidx.annotation.NonNull;

import com.yy.mobile.model.ReqAction;

import java.util.List;

public class FetchUserLinkmanStateAction implements ReqAction<Void> {

    private final List<Long> users;

    public FetchUserLinkmanStateAction(@NonNull List<Long> uIds) {
        this.users = uIds;
    }

    public List<Long> getUsers() {
        return users;
    }
}
