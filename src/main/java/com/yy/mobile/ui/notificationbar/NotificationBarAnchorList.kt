/*
 * Gson target for the list response, whose "data" array becomes the anchor entries.
 */
package com.yy.mobile.ui.notificationbar

import com.google.gson.annotations.SerializedName

class NotificationBarAnchorList {

    @SerializedName("data")
    var data: MutableList<NotificationBarAnchor> = mutableListOf()
}
