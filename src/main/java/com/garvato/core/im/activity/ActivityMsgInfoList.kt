/*
 * Maps a JSON reply carrying a result code, the msg_list of activity messages and an appData
 * string.
 */
package com.garvato.core.im.activity

import com.google.gson.annotations.SerializedName

class ActivityMsgInfoList(
        @SerializedName("result") var result: Int,
        @SerializedName("msg_list") var activityMsgList: MutableList<ActivityMsgInfo> = mutableListOf(),
        @SerializedName("appData") var appData: String
)
