package com.garvato.core.gallery.module;

import com.google.gson.JsonObject;

/**
 * The end of an upload batch: its success and fail counts, with the last answer's message, data and
 * photo index.
 */
public class FinishResult {
    public final int successCount;
    public final int failCount;
    public final String msg;
    public final JsonObject data;
    public final int index;

    public FinishResult(int successCount, int failCount, String msg, JsonObject data, int index) {
        this.successCount = successCount;
        this.failCount = failCount;
        this.msg = msg;
        this.data = data;
        this.index = index;
    }
}
