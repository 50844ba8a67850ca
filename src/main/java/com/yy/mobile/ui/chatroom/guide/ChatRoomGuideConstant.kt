/*
 * Shared log tag, statistics event ID and label IDs for the chat room guide.
 */
package com.yy.mobile.ui.chatroom.guide

const val TAG = "ChatRoomGuideDialog"
const val EVENT_ID = "51806"

/**
 * 页面曝光
 */
const val GUIDE_EXPOSE_LABEL_ID = "0001"

/**
 * 点击进入聊天室
 */
const val GUIDE_CLICK_GOTO_CHATROOM_LABEL_ID = "0002"
