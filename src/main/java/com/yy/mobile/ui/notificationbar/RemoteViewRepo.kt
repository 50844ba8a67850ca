/*
 * Holds the fixed view-id groups for the six anchor slots of the notification layout, kept in slot
 * order. The single list lives in the companion object and is shared by every caller.
 * NotificationCreator reads entries 0 to 5 by index and pairs each with the bitmap and anchor at
 * the same position. Reordering or removing entries changes which views each anchor fills.
 */
package com.yy.mobile.ui.notificationbar

import com.garvato.baseapi.R

/**
 * NotificationBar 使用的RemoteView 中的每个Item
 */
class RemoteViewRepo {

    companion object {

        /**
         * Each entry gives its ids in constructor order: avatar, hotIcon, tips, watching, name.
         * The ids ending in N form slot N, stored at index N-1, so ids ending in 1 are read as
         * index 0. The list must keep at least six entries for NotificationCreator's indexing.
         */
        private val remoteViewItemList : MutableList<RemoteViewItem> = mutableListOf(
                RemoteViewItem(
                    R.id.notification_bar_anchor1,
                    R.id.notification_bar_hot1,
                    R.id.notification_bar_tips1,
                    R.id.notification_bar_watching1,
                    R.id.notification_bar_name1),
                RemoteViewItem(
                    R.id.notification_bar_anchor2,
                    R.id.notification_bar_hot2,
                    R.id.notification_bar_tips2,
                    R.id.notification_bar_watching2,
                    R.id.notification_bar_name2),
                RemoteViewItem(
                    R.id.notification_bar_anchor3,
                    R.id.notification_bar_hot3,
                    R.id.notification_bar_tips3,
                    R.id.notification_bar_watching3,
                    R.id.notification_bar_name3),
                RemoteViewItem(
                    R.id.notification_bar_anchor4,
                    R.id.notification_bar_hot4,
                    R.id.notification_bar_tips4,
                    R.id.notification_bar_watching4,
                    R.id.notification_bar_name4),
                RemoteViewItem(
                    R.id.notification_bar_anchor5,
                    R.id.notification_bar_hot5,
                    R.id.notification_bar_tips5,
                    R.id.notification_bar_watching5,
                    R.id.notification_bar_name5),
                RemoteViewItem(
                    R.id.notification_bar_anchor6,
                    R.id.notification_bar_hot6,
                    R.id.notification_bar_tips6,
                    R.id.notification_bar_watching6,
                    R.id.notification_bar_name6)
        )
        /**
         * Returns the stored list itself, not a copy, typed as a read-only List.
         */
        fun getRemoteItemList() : List<RemoteViewItem> {
            return remoteViewItemList
        }

    }

}
