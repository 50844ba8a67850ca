package com.yy.mobile.util.pref;

import android.content.Context;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.pref2.SharedPreferencesUtils;

/**
 * The app's common preferences file.
 */
public class CommonPref extends YSharedPref {

    private static final String PREF_NAME = "CommonPref";

    private static CommonPref sInstance;

    private final Context mContext;

    private CommonPref(Context context) {
        super(SharedPreferencesUtils.getSharedPreferences(context, PREF_NAME, Context.MODE_PRIVATE));
        mContext = context;
    }

    public static synchronized CommonPref instance() {
        // follows the app context, which a new start of the app replaces
        Context context = BasicConfig.getInstance().getAppContext();
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new CommonPref(context);
        }
        return sInstance;
    }
}
