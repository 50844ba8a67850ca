/*
 * Immutable result of removing users from a blacklist. It bundles the task ID, the user ID list,
 * which is kept by reference, and a result code.
 */
package com.garvato.core.im.event;

import androidx.annotation.NonNull;

import java.util.List;

public class RemoveOutBlackListEventArgs {

    private final long taskID;
    private final List<Long> users;
    private final int resCode;

    public RemoveOutBlackListEventArgs(@NonNull List<Long> uIds, long taskID, int resCode) {
        this.taskID = taskID;
        this.users = uIds;
        this.resCode = resCode;
    }

    public long getTaskID() {
        return taskID;
    }

    public List<Long> getUsers() {
        return users;
    }

    public int getResCode() {
        return resCode;
    }
}
