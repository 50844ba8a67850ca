/*
 * Share outcome event: a nullable platform, a SUCCESS, FAILED or CANCELED status, and a coin count
 * defaulting to zero.
 */
package com.garvato.core.share

import com.yy.mobile.share.SharePlatform

class GameSystemShareResultEvent(var sharePlatform: SharePlatform?, var result: ResultStatus, var coinCount:Int = 0) {
    enum class ResultStatus {
        SUCCESS,
        FAILED,
        CANCELED
    }
}
