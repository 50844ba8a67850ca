/*
 * Immutable result of a friends count query, carrying a context string, which may be null, and the
 * count.
 */
package com.garvato.core.im.event;

import androidx.annotation.Nullable;

public class QueryFriendsCountEventArgs {

    private final String context;
    private final long count;

    public QueryFriendsCountEventArgs(@Nullable String context, long count) {
        this.context = context;
        this.count = count;
    }

    public String getContext() {
        return context;
    }

    public long getCount() {
        return count;
    }
}
