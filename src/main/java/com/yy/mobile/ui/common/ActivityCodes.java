/*
 * Holds the integer codes used for activity requests and results; each value is distinct. The
 * codes from 6101 to 6103 fall between the limits REQUEST_CODE_TAG_MIN (6100) and
 * REQUEST_CODE_TAG_TASK_MAX (6900). The refresh and QR-scan codes lie outside that range.
 */
package com.yy.mobile.ui.common;

/**
 * 用于记录Activity Result Code的区域
 */
public class ActivityCodes {
    /**
     * 用于记录网页文件选择的CODE
     */
    public static final int REQUEST_WEB_CHOOSE_FILE = 2001;

    /**
     * 用于记录拍照作为头像的请求
     */
    public static final int REQUEST_CODE_CAMERA_AS_PHOTO = 2002;

    /**
     * 用于记录图片选中的请求
     */
    public static final int REQUEST_PHOTO_SELETED = 2003;

    /**
     * 用于记录从相册选取照片作为头像的请求
     */
    public static final int REQUEST_CODE_GALLERY_AS_PHOTO = 2005;


    /**
     * 用于执行视频录制
     */
    public static final int REQUEST_CODE_SELF_VIDEO_UPLOAD = 2007;

    /**
     * 视频录制结果Code
     */
    public static final int RESULT_ACTION_VIDEO_CAPTURE = 4002;

    /**
     * 用于从相册选取照片作为头像的请求
     */
    public static final int REQUEST_CODE_GALLERY_AS_PORTRAIT = 4003;

    /**
     * ****************四位数区域具体请求*****************
     */
    public static final int REQUEST_CODE_TAG_MIN = 6100;

    /**
     * 用于拍照作为头像的请求
     */
    public static final int REQUEST_CODE_TAG_CAMERA_AS_PORTRAIT = 6101;

    /**
     * 用于从相册选取照片作为头像的请求
     */
    public static final int REQUEST_CODE_TAG_GALLERY_AS_PORTRAIT = 6102;

    /**
     * 用于上传相册时多选图片的请求
     */
    public static final int REQUEST_CODE_TAG_GALLERY_MULTI_AS_PORTRAIT = 6103;

    /**
     * 四位TAG最大定义
     */
    public static final int REQUEST_CODE_TAG_TASK_MAX = 6900;

    /**
     * At 7100, this code is above REQUEST_CODE_TAG_TASK_MAX, so it is not in the 6100–6900 tag
     * range.
     */
    public static final int REQUEST_CODE_TAG_REFRESH = 7100;

    /**
     * At 7200, this code is also outside the 6100–6900 tag range.
     */
    public static final int REQUEST_CODE_TAG_REFRESHPART = 7200;

    /**
     * At 8100, this is the highest code defined here.
     */
    public static final int REQUEST_CODE_TAG_QRSCAN = 8100;
}
