/*
 * Argument keys for IM chat (uid, from, role), together with one known "from" source value and two
 * role values.
 */
package com.yy.mobile.model.constant

class ImConstants {
    companion object {
        const val IM_CHAT_UID_KEY = "uid"
        const val IM_CHAT_FROM_KEY = "from"
        const val IM_CHAT_FROM_ONE_PIECE = "OnePiece"     // 一撕，聊天最后一条消息时该渠道来源
        const val IM_CHAT_ROLE_KEY = "role"
        const val MERCHANTS = "merchants"           // 商家身份
        const val CUSTOMERSERVICE = "CustomerService"   // 主播助理身份
    }
}
