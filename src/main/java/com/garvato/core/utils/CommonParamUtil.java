package com.garvato.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.RequestParam;

/**
 * The parameters that every request to the app's servers starts from: the client (system, its
 * version, the app's version) and the device (model, device id). The privacy form leaves the device
 * out.
 */
public class CommonParamUtil {

    public static RequestParam fillCommonParam() {
        RequestParam param = fillCommonParamPrivacy();
        param.put("model", Build.MODEL);
        param.put("hdid", HiidoSDK.instance().getHdid(BasicConfig.getInstance().getAppContext()));
        return param;
    }

    public static RequestParam fillCommonParamPrivacy() {
        RequestParam param = new RequestParam();
        param.put("os", "android");
        param.put("osVersion", Build.VERSION.RELEASE);
        param.put("appVersion", appVersion(BasicConfig.getInstance().getAppContext()));
        return param;
    }

    private static String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
