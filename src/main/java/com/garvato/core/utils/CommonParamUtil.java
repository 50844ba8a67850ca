package com.garvato.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.RequestParam;

/**
 * The parameters every request to the app's web services carries: the client platform, its system
 * and app versions.
 */
public class CommonParamUtil {

    public static RequestParam fillCommonParam() {
        RequestParam param = new RequestParam();
        Context context = BasicConfig.getInstance().getAppContext();
        param.put("os", "android");
        param.put("osVersion", Build.VERSION.RELEASE);
        param.put("appId", context.getPackageName());
        try {
            param.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            param.put("version", "");
        }
        return param;
    }
}
