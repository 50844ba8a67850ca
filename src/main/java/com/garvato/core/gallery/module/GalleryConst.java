/*
 * Gathers constants for the gallery screens: activity request codes, intent and bundle keys, photo
 * type codes, upload quality codes with their display names and descriptions, image size presets,
 * share channel keys and result codes. Only the PhotoQuality presets are objects; they are built
 * once, when the nested class loads.
 */
package com.garvato.core.gallery.module;

public class GalleryConst {

    /**
     * 跳转到选择相册页面
     */
    public static final int REQUEST_CODE_SELECT_ALBUM = 1000;
    /**
     * 跳转到选择质量页面
     */
    public static final int REQUEST_CODE_SELECT_QUALITY = 2000;

    /**
     * 跳转到上传图片预览页面
     */
    public static final int REQUEST_UPLOAD_PHOTO_PREVIEW = 3000;

    /**
     * 选择本地路径
     */
    public static final String PARAMS_SELECTED_PATHS = "params_selected_paths";
    /**
     * 艺人id
     */
    public static final String PARAMS_ANCHOR_ID = "params_anchor_id";
    /**
     * 当前的相册id
     */
    public static final String PARAMS_ALBUM_ID = "params_album_id";

    /**
     * Its value uses the extra_ prefix, unlike the params_ keys around it, so it cannot stand in
     * for PARAMS_ANCHOR_ID.
     */
    public static final String BUNDLE_ANCHOR_UID = "extra_anchor_uid";
    /**
     * 页面参数 在选择相册回调
     */
    public static final String RESULT_PARAMS_SELECTED_ALBUM = "result_params_selected_album";
    /**
     * 选择质量回调
     */
    public static final String RESULT_PARAMS_SELECTED_QUALITY_CODE = "result_params_quality_code";
    /**
     * 请求的艺人id
     */
    public static final String PARAMS_REQUESTED_ANCHOR_ID = "params_requested_anchor_id";
    /**
     * 选中质量的标志
     */
    public static final String PARAMS_SELECTED_QUALITY_CODE = "params_selected_quality_code";

    public static final String GALLERY_PHOTO_TYPE = "gallery_photo_type";

    /**
     * Five distinct photo type codes, 100 to 104, kept as plain ints.
     */
    public static final int DEFAULT_PHOTO   = 100;
    public static final int HOT_PHOTO       = 101;
    public static final int RECENT_PHOTO    = 102;
    public static final int MESSAGE_CENTER_PHOTO = 103;
    public static final int SINGLE_JS_PHOTO = 104;
    /**
     * 图集里的一些常量配置
     */

    public static final int QUALITY_CODE_STANDER    = 0;
    /**
     * The quality codes double as indexes: QUALITY_CODE, QUALITY_NAME and QUALITY_DESC are
     * parallel arrays, so code 1 (QUALITY_CODE_HD) picks 高清 and its description at index 1. Adding
     * a quality means extending all three arrays in the same order.
     */
    public static final int QUALITY_CODE_HD         = 1;
    public static final int[] QUALITY_CODE = new int[]{QUALITY_CODE_STANDER, QUALITY_CODE_HD};
    public static final String[] QUALITY_NAME = new String[]{"标准", "高清"};
    public static final String[] QUALITY_DESC = new String[]{"（流量消耗小，推荐使用）", "（质量高，建议在wifi下使用）"};


    /**
     * Bundles a width, height, float factor and int quality for one preset; HD and STANDER are
     * square at 1280 and 800, and LIVE_COVER is 704 by 640.
     */
    public static class PhotoQuality{
        public static final PhotoQuality HD = new PhotoQuality(1280, 1280, 0.7f, 80);
        public static final PhotoQuality STANDER = new PhotoQuality(800, 800, 0.5f, 70);
        public static final PhotoQuality LIVE_COVER = new PhotoQuality(704, 640,0.5f,80);
        public int width;
        public int height;
        public float factor;
        public int quality;

        public PhotoQuality(int width, int height, float factor, int quality) {
            this.width = width;
            this.height = height;
            this.factor = factor;
            this.quality = quality;
        }
    }

    /**
     * 女神图片合成的第一张
     */
    public static final String GALLERY_COMBINE_PHOTO_FIRST = "gallery_combine_photo_first";
    public static final String GALLERY_COMBINE_PHOTO_FINAL = "gallery_combine_photo_final";
    public static final String WEIXIN_ZONE_SHARE = "weixin_zone";
    public static final String WEIBO_SHARE = "weibo";
    public static final String QQ_ZONE_SHARE = "qq_zone";
    public static final String QQ_FRIEND_SHARE = "qq_friend";
    public static final String WEIXIN_FRIEND_SHARE = "weixin_friend";

    /**
     * Upload result codes for combined photos, with 0 for success.
     */
    public static final int UPLOAD_COMBINE_SUCCESS = 0;
    public static final int UPLOAD_COMBINE_FAILURE = 10301;
    public static final String GALLERY_UNLOCK_FLAG = "1";
    public static final String COMBINE_PHOTO_ACTIVITY_URL = "https://artist.example/act/mySlicePhoto.html";

    /**
     * Generic request result codes: 0 on success, -1 on failure.
     */
    public static final int GALLERY_REQUEST_SUCCESS = 0;
    public static final int GALLERY_REQUEST_FAILURE = -1;

    public static final String GALLERY_DISCOVERY_STRING = "gallery_discovery_string";
    public static final int GALLERY_CENTER_USER_UPLOAD = 1;


}
