/*
 * Opens the capture screen or the YYUIShow screen from the given activity.
 */
package com.yy.mobile.plugin

import android.app.Activity

interface IEnvSettingJumpActionCore {
    fun jump2CaptureActivity(act: Activity)
    fun jump2YYUIShowActivity(act: Activity)
}
