/*
 * Holds one anchor entry for the notification bar. Gson fills it from the list response through
 * the SerializedName keys, or NotificationBarRepo builds it for the anchor currently on mic.
 */
package com.yy.mobile.ui.notificationbar

import com.google.gson.annotations.SerializedName

class NotificationBarAnchor {

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("nickName")
    var nickName: String = ""

    @SerializedName("uid")
    var uid = 0L

    @SerializedName("sid")
    var sid = 0L

    @SerializedName("ssid")
    var ssid = 0L

    @SerializedName("ru")
    var ru = 0L

    @SerializedName("command")
    var command: String = ""

    @SerializedName("token")
    var token: String = ""

    @SerializedName("follow")
    var follow = false

    /**
     * This field has no SerializedName, so Gson uses the field name. Only the on-mic anchor built
     * in NotificationBarRepo sets it to true.
     */
    var isWatching = false

    override fun toString(): String {
        return "NotificationBarAnchor(avatar='$avatar', nickName='$nickName', uid=$uid, sid=$sid, ssid=$ssid, ru=$ru, command='$command', token='$token', follow=$follow, isWatching=$isWatching)"
    }

    companion object {

        /**
         * This single shared instance marks "no live anchor". NotificationBarRepo compares against
         * it by identity, because equals is not overridden.
         */
        @JvmField
        val EMPTY = NotificationBarAnchor()
    }

}
