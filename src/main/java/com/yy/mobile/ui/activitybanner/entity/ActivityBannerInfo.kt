/*
 * Gson-mapped banner entry whose default values also serve as an empty marker. The no-argument
 * instance from createEmptyActivity has a null pic and an id of -1, and isEmptyActivity detects
 * exactly that. The rockOpen and online flags count as true only when they equal 1.
 */
package com.yy.mobile.ui.activitybanner.entity

import com.google.gson.annotations.SerializedName

data class ActivityBannerInfo(
    @SerializedName("pic")
    val pic: String? = null,

    @SerializedName("id")
    val id: Int = -1,

    @SerializedName("sort")
    val sort: Int = 0,

    /**
     * 跳转的链接
     */
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("desc")
    val desc: String? = null,

    /**
     * 是否可摇一摇
     */
    @SerializedName("rockOpen")
    val rockOpen: Int = 0,

    /**
     * 是否正在直播
     */
    @SerializedName("online")
    val online: Int = 0
) {
    companion object {
        @JvmStatic
        fun createEmptyActivity(): ActivityBannerInfo {
            return ActivityBannerInfo()
        }
    }

    /**
     * 是否是空活动(没有活动）
     */
    fun isEmptyActivity(): Boolean {
        // Both conditions must hold, so an entry with id -1 but a non-empty pic is not treated as
        // empty.
        return pic.isNullOrEmpty() && id == -1
    }

    /**
     * 是否可"摇一摇"
     */
    val isRockOpen: Boolean
        get() = rockOpen == 1

    /**
     * 是否正在直播
     */
    val isLiving: Boolean
        get() = online == 1
}
