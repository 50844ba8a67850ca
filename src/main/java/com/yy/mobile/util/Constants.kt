/*
 * Groups constants into nested objects named after the code that reads them: push payload keys, a
 * broadcast action, face-value string keys, a scan result key, Hiido environment values and
 * WebView feature flags. Most are compile-time const values. The WebView features are bit flags, 1
 * and 1 shl 4 = 16, so they can be combined with or and tested separately. NotifyCenter is the one
 * exception described below.
 */
package com.yy.mobile.util

import com.yy.mobile.BaseAPPPackageUtil

import kotlin.jvm.JvmField

/**
 * Some constants define here.
 */
class Constants {

    /**
     * The action is built from the application id when NotifyCenter is first accessed, so it
     * differs for each app package.
     */
    object NotifyCenter {
        /**
         * Exposes the var as a plain static field to Java callers, and because it is var, any
         * caller can reassign it.
         */
        @JvmField
        var YYPUSH_BROADCAST_ACT = BaseAPPPackageUtil.getApplicationId() + ".push.receiver.msg"
    }

    /**
     * 推送相关
     */
    object CommonHelper {
        /**
         * 推送[payload]的key值
         */
        const val YY_PUSH_KEY_PAYLOAD = "payload"
        /**
         * 推送[MsgID]的key值
         */
        const val YY_PUSH_KEY_MSGID = "MsgID"

    }
    /**
     * String keys for face-value page state. Their values must stay distinct from the
     * FaceValueSwipeManager keys below, because the string is the only namespace they have.
     */
    object FaceValueViewModel {
        const val FACE_VALUE_FIRST_LAUNCH = "face_value_first_launch"
        const val FACE_VALUE_LOGIN_LIMIT_COUNT = "face_value_login_limit_count"
        const val FACE_VALUE_HAD_LEAVE = "face_value_had_leave"
        const val FACE_VALUE_PAGE_PLAY_TIME = "face_value_page_play_time"
         const val FACE_VALUE_FIRST_INSTALL_LAUNCH = "face_value_first_install_launch"
    }

    /**
     * More face-value keys covering first play and pages with no operation or no like.
     */
    object FaceValueSwipeManager {
        const val FACE_VALUE_FIRST_PLAY = "face_value_first_play"
        const val FACE_VALUE_FIRST_PLAY_TIME = "face_value_first_play_time"
        const val FACE_VALUE_PAGE_NO_OPERATE = "face_value_page_no_operate"
        const val FACE_VALUE_PAGE_NO_LIKE_OPERATE = "face_value_page_no_like_operate"
    }

    /**
     * 扫码util类常量 [CodeUtils]
     */
    object CodeUtils {
        /**
         * 扫码结果通道
         */
        const val RESULT_STRING = "result_string"
    }

    /**
     * HiidoStatisticHelper类常量[HiidoStatisticHelper]
     */
    object HiidoStatisticHelper {
        /**
         * 访问Hiido测试服务器，方便调试
         */
        const val STATISTIC_HIIDO_TEST_SERVER = "http://datatest.stats.example/c.gif"
    }

    /**
     * CommonConstant 常量类
     */
    object CommonConstant {
        /**
         * HiidoEnv 环境 设置的Pref key
         */
        const val HIIDO_ENV_SETTINGS_PREF_KEY = "HIIDO_ENV_SETTINGS_PREF_KEY"
        /**
         * HiidoEnv 环境 设置的 正式环境的值
         */
        const val HIIDO_ENV_SETTINGS_VALUE_PRODUCT = 1
        /**
         * HiidoEnv 环境 设置的 测试环境的值
         */
        const val HIIDO_ENV_SETTINGS_VALUE_TEST = 2
    }

    /**
     * 附近直播Fragment 类常量[NearByLiveFragment]
     */
    object NearByLiveFragment {
        /**
         * 用于保存是否测试定位失败
         */
        const val PREF_TEST_LOCATE_FAIL = "pref_test_locate_fail"
    }

    /**
     * YYWebView 常量
     *
     */
    object YYWebViewFeature {

        /**
         * 支持JS
         */
        const val FEATURE_SUPPORT_JS = 1

        /**
         * 启用缓存
         */
        const val FEATURE_ENABLE_CACHE = 1 shl 4
    }

}
