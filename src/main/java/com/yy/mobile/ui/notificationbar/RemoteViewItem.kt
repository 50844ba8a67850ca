package com.yy.mobile.ui.notificationbar

import androidx.annotation.IdRes

/**
 * RemoteView 中的每个Item， 包含 组件id
 */
data class RemoteViewItem (
    @IdRes val avatar : Int,
    @IdRes val hotIcon: Int,
    @IdRes val tips: Int,
    @IdRes val watching: Int,
    @IdRes val name: Int
)
