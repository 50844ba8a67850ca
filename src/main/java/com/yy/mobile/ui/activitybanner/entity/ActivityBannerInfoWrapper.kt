/*
 * Wraps the list of banner entries, and the list itself may be null.
 */
package com.yy.mobile.ui.activitybanner.entity

data class ActivityBannerInfoWrapper(
    val data: List<ActivityBannerInfo>? = null
)
