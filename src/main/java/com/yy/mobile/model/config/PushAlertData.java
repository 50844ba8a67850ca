package com.yy.mobile.model.config;

import java.util.ArrayList;

/**
 * The push-alert config: the device-id suffixes that get the push guide.
 */
public class PushAlertData {

    private ArrayList<String> data = new ArrayList<>();

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
    }

    @Override
    public String toString() {
        return "PushAlertData{data=" + data + '}';
    }
}
