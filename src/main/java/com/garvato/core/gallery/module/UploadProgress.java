package com.garvato.core.gallery.module;

import com.google.gson.JsonObject;

/**
 * An upload batch's progress: how many photos have answered of the total, with the last answer's data
 * and the index of its photo in the batch (-1 for none).
 */
public class UploadProgress {
    public final int currentIndex;
    public final int total;
    public final JsonObject data;
    public final String msg;
    public final int index;

    public UploadProgress(int currentIndex, int total, JsonObject data, String msg, int index) {
        this.currentIndex = currentIndex;
        this.total = total;
        this.data = data;
        this.msg = msg;
        this.index = index;
    }
}
