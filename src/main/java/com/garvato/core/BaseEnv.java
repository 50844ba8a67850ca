/*
 * Serves debug overrides read from CommonPref through a lazily created singleton, built under the
 * class lock. The stored value is used only when BasicConfig is debuggable; the frame rate
 * otherwise stays 15.
 */
package com.garvato.core;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.pref.CommonPref;

/**
 * Debug settings of the environment. Release builds always answer the product values.
 */
public class BaseEnv {

    public enum SvcSetting {
        Dev,
        Test,
        Product
    }

    protected static BaseEnv mEnv;

    public static synchronized BaseEnv instance() {
        if (mEnv == null) {
            mEnv = new BaseEnv();
        }
        return mEnv;
    }

    public SvcSetting getSvcSetting() {
        if (BasicConfig.getInstance().isDebuggable()) {
            int index = CommonPref.instance().getInt("PREF_SVC_SETTING", -1);
            // The stored value is an ordinal: -1 (nothing stored) or anything out of range, such
            // as 3, falls back to Product.
            if (index > -1 && index < SvcSetting.values().length) {
                return SvcSetting.values()[index];
            }
        }
        return SvcSetting.Product;
    }

    public int getMobileLiveFrameRate() {
        int ret = 15;
        if (BasicConfig.getInstance().isDebuggable()) {
            ret = CommonPref.instance().getInt("PRE_MOBILE_LIVE_FRAME_RATE", ret);
        }
        return ret;
    }
}
