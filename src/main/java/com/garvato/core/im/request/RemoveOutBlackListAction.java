/*
 * Request carrying the user ids to take off the black list together with a caller-supplied taskID;
 * the id list is stored by reference, not copied.
 */
package com.garvato.core.im.request;

import androidx.annotation.NonNull;

import com.yy.mobile.model.ReqAction;

import java.util.List;

public class RemoveOutBlackListAction implements ReqAction<Void> {

    private final List<Long> users;
    private final long taskID;

    public RemoveOutBlackListAction(@NonNull List<Long> uIds, long taskID) {
        this.taskID = taskID;
        this.users = uIds;
    }

    public long getTaskID() {
        return taskID;
    }

    public List<Long> getUsers() {
        return users;
    }
}
