/*
 * Fills a BasePlatform.ShareParams so that a share opens a WeChat mini program. The pathInfo
 * overload builds the path string and hands it to the string overload. The string overload sets
 * share type 11, the mini program user name and the path. On debuggable builds it also picks the
 * mini program version from a stored preference.
 */
package com.yy.mobile.share.utils;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.share.BasePlatform;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * <p> 微信小程序分享工具类 </p>
 */
public class MiniProgramShareUtils {
    private static final String TAG = "MiniProgramShareUtils";

    /**
     * 小程序原始id
     */
    private static final String YY_MINI_PROGRAM_KEY = "YOUR_MINI_PROGRAM_ID";

    /**
     * 配置小程序分享
     *
     * @param pathInfo 将要分享到小程序的path参数
     */
    public static void configMiniProgramShare(BasePlatform.ShareParams paramsToShare, MiniProgramSharePathInfo pathInfo) {
        String wxPath = generateMiniProgramPath(pathInfo);
        configMiniProgramShare(paramsToShare, wxPath);
    }

    /**
     * 配置小程序分享
     *
     * @param miniProgramPath 将要分享到小程序的path
     */
    public static void configMiniProgramShare(BasePlatform.ShareParams paramsToShare, String miniProgramPath) {
        paramsToShare.setShareType(11);
        paramsToShare.setWxUserName(YY_MINI_PROGRAM_KEY);
        configShareMiniProgramType(paramsToShare);
        MLog.info(TAG, " miniProgramPath:" + miniProgramPath);
        paramsToShare.setWxPath(miniProgramPath);
    }

    // Demo包测试时，从调试页面找开关，用于设置是否使用开发或者体验版小程序的能力
    private static void configShareMiniProgramType(BasePlatform.ShareParams paramsToShare) {
        // Defaults to "Product" when the preference was never set; the value is read on every
        // build but only used on debuggable ones.
        final String shareMiniProgramType = CommonPref.instance().getString("shareDemoMiniProgram", "Product");
        // On non-debuggable builds this method makes no change to the params.
        if (BasicConfig.getInstance().isDebuggable()) {
            int type = 0;
            // Any other stored value falls through with type 0, the same as "Product", and shows
            // no toast.
            switch (shareMiniProgramType) {
                case "Product":
                    type = 0;
                    break;
                case "Dev":
                    type = 1;
                    SingleToastUtil.showToast("分享至开发版微信小程序");
                    break;
                case "Demo":
                    type = 2;
                    SingleToastUtil.showToast("分享至体验版微信小程序");
                    break;
            }
            paramsToShare.setWxMiniProgramType(type);
        }
    }

    /**
     * 生成小程序path内容
     *
     * @param pathInfo 分享参数
     * @return 微信小程序path
     */
    private static String generateMiniProgramPath(MiniProgramSharePathInfo pathInfo) {
        long sid = pathInfo.sid;
        long ssid = pathInfo.ssid;
        long uid = pathInfo.uid;
        String imageUrl = pathInfo.snapshot;
        String encodeUrl = "";
        try {
            StringBuilder urlSb = new StringBuilder();
            urlSb.append("/pages/room/room");
            urlSb.append("?sid=").append(sid);
            urlSb.append("&ssid=").append(ssid);
            // A null snapshot becomes the text "null" through the + "" concatenation. The snapshot
            // is encoded here and again with the whole inner path below, so it ends up encoded
            // twice inside the outer url parameter.
            urlSb.append("&snapshot=").append(URLEncoder.encode(imageUrl + "", "utf-8"));
            urlSb.append("&userUid=").append(uid);
            urlSb.append("&sharedOid=").append(pathInfo.aid);

            // Encoding the whole inner path keeps its ? and & from splitting the outer query, so
            // it travels as one url value of the index page.
            encodeUrl = URLEncoder.encode(urlSb.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            MLog.error(TAG, e.getMessage() + "");
        }
        // If encoding fails, encodeUrl stays empty and the result is the index path with an empty
        // url parameter.
        return "/pages/index/index?origin_channel=yy_android&url=" + encodeUrl;
    }
}
