/*
 * Notification summary for IM: red-dot flag, category, time, type and text.
 */
package com.garvato.core.messagenotifycenter.templetmessage

data class MessageNotifyDataForIm(
    val showRedDot: Boolean,
    val classifyId: Long,
    val messageTime: Long,
    val msgType: String,
    val messageText:String,
)
