// Stand-in for the A/B kinds SDK (outside code): which test of each layer this device is in, kept in the app's preferences.
package com.duowan.mobile.main.kinds;

import android.content.Context;
import android.content.SharedPreferences;

public class KindStorage {

    private final SharedPreferences mPrefs;

    public KindStorage(Context context) {
        mPrefs = context.getSharedPreferences("kinds_storage", Context.MODE_PRIVATE);
    }

    /** The host's A/B answer: this device is in test of the layer. */
    public void setTest(String layerId, int test) {
        mPrefs.edit().putInt(layerId, test).apply();
    }

    /** The test this device is in, or defaultTest while the host has not answered for the layer. */
    public int getTest(String layerId, int defaultTest) {
        return mPrefs.getInt(layerId, defaultTest);
    }
}
