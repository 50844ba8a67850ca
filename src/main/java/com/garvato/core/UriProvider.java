/*
 * Builds every server url as a static string from one base host. host() reads the per-environment
 * setting with a built-in fallback, and init() writes all the fields from it. The fields therefore
 * stay null until init runs, and init must be called again after the environment or a host setting
 * changes. LinkUriProvider and UrlSettings also call host(), so their urls follow the same
 * setting.
 */
package com.garvato.core;

import com.yy.mobile.util.pref.CommonPref;

/**
 * The app's server urls. init() builds them on the base host of the chosen environment; each base host
 * is a setting ("PREF_URI_HOST_" + the environment's name), so that a run can point the app at a server
 * of its own.
 */
public class UriProvider {

    /**
     * Indexed by EnvUriSetting ordinal, so the order must stay Dev, Product, Test. An enum
     * constant added without a host here makes host() throw ArrayIndexOutOfBoundsException for it.
     */
    private static final String[] DEFAULT_HOSTS = {
            "http://dev.mainapi.invalid",     // Dev
            "https://mainapi.invalid",        // Product
            "http://test.mainapi.invalid"     // Test
    };

    public static String ANCHOR_AUTH_URL;
    public static String ANCHOR_GALLERY_MAIN_URL;
    public static String ANCHOR_STAGGER_GRLLERY_URL;
    public static String ANCHOR_PHOTO_DEC_URL;
    public static String ANCHOR_GALLERY_CREATE_ALBUM;
    public static String ANCHOR_GALLERY_MODIFY_ALBUM;
    public static String ANCHOR_GALLERY_DELETE_ALBUM;
    public static String BATCH_DELETE_GALLERY_PHOTO;
    public static String ANCHOR_GALLERY_UPLOAD_PHOTO;
    public static String ANCHOR_GALLERY_NEW_DETAIL_PHOTO;
    public static String ANCHOR_PRAISE_PHOTO_LIKE;
    public static String ANCHOR_SHARE_CONTENT_PHOTO;
    public static String FIND_HOT_PHOTO_LISTS_INFO;
    public static String ANCHOR_NEW_PHOTO_LISTS_INFO;
    public static String GALLERY_SHARE_RESULT;
    public static String ADD_PHOTO_COMMENT;
    public static String ADD_COMMENT_PRAISE;
    public static String MY_PRAISE_COMMENTS;
    public static String GALLERY_COMBINE_CODE_IMAGE;
    public static String GALLERY_COMBINE_PHOTO_SINGLE_UPLOAD;
    public static String GALLERY_DISCOVERY_PHOTO_COVER;
    public static String PERSON_PAGE_PHOTOS_URL;
    public static String SWITCH_URL;
    public static String VIP_PRIVILEGE_PAGE;
    public static String VIP_PERSON_PAGE;
    public static String BS2_SUB_HOST;
    public static String BS2_DL_SUB_HOST;

    /**
     * The base host of an environment: the stored setting, else the built-in one.
     */
    public static String host(EnvUriSetting setting) {
        // The built-in host is used only when nothing is stored for that environment; for example,
        // Test with no setting gives the third entry.
        return CommonPref.instance().getString("PREF_URI_HOST_" + setting.name(),
                DEFAULT_HOSTS[setting.ordinal()]);
    }

    public static void init(EnvUriSetting setting) {
        String host = host(setting);
        // Most gallery urls share this /gallery prefix, while SWITCH_URL and the VIP pages hang
        // off the bare host.
        String gallery = host + "/gallery";
        ANCHOR_AUTH_URL = gallery + "/auth";
        ANCHOR_GALLERY_MAIN_URL = gallery + "/main";
        ANCHOR_STAGGER_GRLLERY_URL = gallery + "/stagger";
        ANCHOR_PHOTO_DEC_URL = gallery + "/photoDec";
        ANCHOR_GALLERY_CREATE_ALBUM = gallery + "/album/create";
        ANCHOR_GALLERY_MODIFY_ALBUM = gallery + "/album/modify";
        ANCHOR_GALLERY_DELETE_ALBUM = gallery + "/album/delete";
        BATCH_DELETE_GALLERY_PHOTO = gallery + "/photo/batchDelete";
        ANCHOR_GALLERY_UPLOAD_PHOTO = gallery + "/photo/upload";
        ANCHOR_GALLERY_NEW_DETAIL_PHOTO = gallery + "/photo/detail";
        ANCHOR_PRAISE_PHOTO_LIKE = gallery + "/photo/praise";
        ANCHOR_SHARE_CONTENT_PHOTO = gallery + "/photo/share";
        FIND_HOT_PHOTO_LISTS_INFO = gallery + "/photo/hot";
        ANCHOR_NEW_PHOTO_LISTS_INFO = gallery + "/photo/recent";
        GALLERY_SHARE_RESULT = gallery + "/photo/shareResult";
        ADD_PHOTO_COMMENT = gallery + "/comment/add";
        ADD_COMMENT_PRAISE = gallery + "/comment/praise";
        MY_PRAISE_COMMENTS = gallery + "/comment/myPraises";
        GALLERY_COMBINE_CODE_IMAGE = gallery + "/combine/codeImage";
        GALLERY_COMBINE_PHOTO_SINGLE_UPLOAD = gallery + "/combine/upload";
        GALLERY_DISCOVERY_PHOTO_COVER = gallery + "/discovery/cover";
        PERSON_PAGE_PHOTOS_URL = gallery + "/person";
        SWITCH_URL = host + "/switch";
        VIP_PRIVILEGE_PAGE = host + "/vip/privilege.html";
        VIP_PERSON_PAGE = host + "/vip/person.html";
        // What follows "mobilelivephoto" in the bs2 upload/download urls; settings of their own, since
        // bs2 is not a path of the base host.
        BS2_SUB_HOST = CommonPref.instance().getString("PREF_BS2_SUB_HOST_" + setting.name(),
                ".bs2." + hostName(host));
        BS2_DL_SUB_HOST = CommonPref.instance().getString("PREF_BS2_DL_SUB_HOST_" + setting.name(),
                ".bs2dl." + hostName(host));
    }

    private static String hostName(String url) {
        int start = url.indexOf("://") + 3;
        return url.substring(start);
    }
}
