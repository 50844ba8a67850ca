// Stand-in for the statistics SDK (outside code): gives the device id (hdid), a UUID kept in this
// device's preferences so that it stays the same.
package com.yy.hiidostatis.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class HiidoSDK {

    public interface HdidReceiver {
        void onHdidReceived(String hdid);
    }

    private static final HiidoSDK INSTANCE = new HiidoSDK();

    public static HiidoSDK instance() {
        return INSTANCE;
    }

    public String getHdid(Context context) {
        SharedPreferences pref = context.getSharedPreferences("hiido_sdk", Context.MODE_PRIVATE);
        String hdid = pref.getString("hdid", null);
        if (hdid == null) {
            hdid = UUID.randomUUID().toString().replace("-", "");
            pref.edit().putString("hdid", hdid).apply();
        }
        return hdid;
    }

    public void getHdid(Context context, HdidReceiver receiver) {
        receiver.onHdidReceived(getHdid(context));
    }
}
