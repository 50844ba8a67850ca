package com.garvato.core;

import com.yy.mobile.util.pref.CommonPref;

/**
 * Which servers the app talks to.
 */
public enum EnvUriSetting {
    Dev,
    Product,
    Test;

    /**
     * The setting stored under "PREF_URI_SETTING" (by ordinal); Product when none or an unknown one
     * is stored.
     */
    public static EnvUriSetting getUriSetting() {
        int index = CommonPref.instance().getInt("PREF_URI_SETTING", -1);
        if (index > -1 && index < values().length) {
            return values()[index];
        }
        return Product;
    }
}
