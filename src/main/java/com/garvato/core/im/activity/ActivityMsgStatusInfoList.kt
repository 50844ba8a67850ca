/*
 * Maps a JSON reply with a result code, an unvisit_num count and the last_msg list of activity
 * messages.
 */
package com.garvato.core.im.activity

import com.google.gson.annotations.SerializedName

class ActivityMsgStatusInfoList(
        @SerializedName("result") var result: Int,
        @SerializedName("unvisit_num") var unVisitNum: Int,
        @SerializedName("last_msg") var lastActivityMsgList: MutableList<ActivityMsgInfo> = mutableListOf()
)
