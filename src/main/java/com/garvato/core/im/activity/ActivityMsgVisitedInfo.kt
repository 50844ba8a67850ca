/*
 * Maps a JSON reply that carries only an integer result code.
 */
package com.garvato.core.im.activity

import com.google.gson.annotations.SerializedName

class ActivityMsgVisitedInfo(
        @SerializedName("result") var result: Int
)
