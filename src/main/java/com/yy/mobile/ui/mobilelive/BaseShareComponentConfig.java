/*
 * Static helpers that report share statistics through BaseShareComponentApi, which they fetch from
 * CoreApiManager on every call. One pair of methods reports the chosen share style and the other a
 * successful share. Each comes in two forms: keyed by an int component id, or by a module id and a
 * rank list id.
 */
package com.yy.mobile.ui.mobilelive;

import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseShareComponentApi;

public class BaseShareComponentConfig {
    public static void shareTypeStatic(String shareStyle, int componentid) {
        // The API is looked up anew on every call instead of being cached.
        BaseShareComponentApi shareComponentApi = CoreApiManager.getInstance().getApi(BaseShareComponentApi.class);
        shareComponentApi.shareTypeStatic(shareStyle, componentid);
    }

    public static void shareSuccessStatic(String shareStyle, int componentid) {
        BaseShareComponentApi shareComponentApi = CoreApiManager.getInstance().getApi(BaseShareComponentApi.class);
        shareComponentApi.shareSuccessStatic(shareStyle, componentid);
    }

    public static void shareTypeStatic(String shareStyle, String moduleId, String rankListId) {
        BaseShareComponentApi shareComponentApi = CoreApiManager.getInstance().getApi(BaseShareComponentApi.class);
        shareComponentApi.shareTypeStatic(shareStyle, moduleId, rankListId);
    }

    public static void shareSuccessStatic(String shareStyle, String moduleId, String rankListId) {
        BaseShareComponentApi shareComponentApi = CoreApiManager.getInstance().getApi(BaseShareComponentApi.class);
        shareComponentApi.shareSuccessStatic(shareStyle, moduleId, rankListId);
    }
}
