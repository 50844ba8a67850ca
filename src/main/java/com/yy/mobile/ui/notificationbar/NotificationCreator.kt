/*
 * Builds an ongoing, minimum-priority notification whose custom layout shows six anchor slots and
 * a settings button. createNotification gets its content from getRemoteView. getRemoteView pairs
 * each view-id group from RemoteViewRepo with the bitmap and anchor at the same index.
 * fillRemoteViewItem and fillRemoteViewSettingItem then attach a tap action to each view through
 * getActivityPendingIntent. Every tap opens the same activity with the same action string, and the
 * "type" extra tells anchor taps from the settings tap.
 */
package com.yy.mobile.ui.notificationbar

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.yy.mobile.NotificationChannelManager
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.MLog
import com.garvato.baseapi.R

object NotificationCreator {

    private const val TAG: String = "NotificationCreator"
    /**
     * These are the values of the "type" extra, so the opened activity can tell an anchor slot tap
     * (0) from the settings tap (1).
     */
    private const val TYPE_ANCHOR = 0
    private const val TYPE_SETTING = 1

    /**
     * Both lists need at least six entries, and only the first six are used.
     */
    fun createNotification(bitmaps: List<Bitmap>, anchorList: List<NotificationBarAnchor>): Notification {
        val context: Context = BasicConfig.getInstance().appContext
        val smallIcon: Int = BasicConfig.getInstance().appContext.applicationInfo.icon
        val builder = NotificationCompat.Builder(context)
            .setSmallIcon(smallIcon)
            .setAutoCancel(true)
            .setContent(getRemoteView(bitmaps, anchorList))
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MIN)
        // The channel id is set only on API 26 and above. A NoSuchMethodError is logged rather
        // than thrown, and the notification is then built without a channel id.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(NotificationChannelManager.getInstance().getDefaultNotificationChannelId(BasicConfig.getInstance().appContext))
            }
        } catch (ne : NoSuchMethodError) {
            MLog.error(TAG, "getNotification ", ne)
        }
        return builder.build()
    }

    private fun getRemoteView(bitmaps: List<Bitmap>, anchorList: List<NotificationBarAnchor>): RemoteViews {
        val context: Context = BasicConfig.getInstance().appContext
        val remoteViews = RemoteViews(context.packageName, R.layout.base_notification_bar_layout)
        val remoteItemList: List<RemoteViewItem> = RemoteViewRepo.getRemoteItemList()
        // Slot i uses remoteItemList[i], bitmaps[i] and anchorList[i]. A list shorter than six
        // throws IndexOutOfBoundsException here.
        fillRemoteViewItem(remoteViews, remoteItemList[0], bitmaps[0], anchorList[0])
        fillRemoteViewItem(remoteViews, remoteItemList[1], bitmaps[1], anchorList[1])
        fillRemoteViewItem(remoteViews, remoteItemList[2], bitmaps[2], anchorList[2])
        fillRemoteViewItem(remoteViews, remoteItemList[3], bitmaps[3], anchorList[3])
        fillRemoteViewItem(remoteViews, remoteItemList[4], bitmaps[4], anchorList[4])
        fillRemoteViewItem(remoteViews, remoteItemList[5], bitmaps[5], anchorList[5])
        fillRemoteViewSettingItem(remoteViews)
        return remoteViews
    }

    /**
     * The tap on the avatar carries the anchor's ids, command and flags as extras, so the opened
     * activity knows which anchor was chosen.
     */
    private fun fillRemoteViewItem(remoteViews: RemoteViews, remoteItem: RemoteViewItem, bitmap: Bitmap, anchor: NotificationBarAnchor) {
        val anchorBundle = Bundle()
        anchorBundle.putLong("sid", anchor.sid)
        anchorBundle.putLong("ssid", anchor.ssid)
        anchorBundle.putString("command", anchor.command)
        anchorBundle.putBoolean("follow", anchor.follow)
        anchorBundle.putBoolean("watching", anchor.isWatching)
        anchorBundle.putInt("type", TYPE_ANCHOR)
        // The avatar view id is passed as the request code, which gives each slot its own
        // PendingIntent.
        val pendingIntent = getActivityPendingIntent(anchorBundle, remoteItem.avatar)
        remoteViews.setImageViewBitmap(remoteItem.avatar, bitmap)
        remoteViews.setOnClickPendingIntent(remoteItem.avatar, pendingIntent)
        // Watching takes priority over follow. An anchor with isWatching true and follow true
        // shows the watching marker and hides the tips.
        if (anchor.isWatching) {
            remoteViews.setViewVisibility(remoteItem.tips, View.GONE)
            remoteViews.setViewVisibility(remoteItem.watching, View.VISIBLE)
        } else if (anchor.follow) {
            remoteViews.setViewVisibility(remoteItem.tips, View.VISIBLE)
            remoteViews.setViewVisibility(remoteItem.watching, View.GONE)
        } else {
            remoteViews.setViewVisibility(remoteItem.tips, View.GONE)
            remoteViews.setViewVisibility(remoteItem.watching, View.GONE)
            remoteViews.setViewVisibility(remoteItem.hotIcon, View.VISIBLE)
        }
        remoteViews.setTextViewText(remoteItem.name, anchor.nickName)
    }

    private fun fillRemoteViewSettingItem(remoteViews: RemoteViews) {
        // This fixed command string goes to the same activity as the anchor taps, but with type
        // TYPE_SETTING.
        val settingCommand = "garvato://PersonalCenter/Setting"
        val settingBundle = Bundle()
        settingBundle.putString("command", settingCommand)
        settingBundle.putInt("type", TYPE_SETTING)
        val pendingIntent = getActivityPendingIntent(settingBundle, R.id.notification_bar_setting);
        remoteViews.setOnClickPendingIntent(R.id.notification_bar_setting, pendingIntent)
    }

    private fun getActivityPendingIntent(bundle: Bundle, itemId: Int): PendingIntent {
        val intent = Intent("com.duowan.mobile.NotificationBarItemClick")
        val context: Context = BasicConfig.getInstance().appContext
        intent.component = ComponentName(context,"com.yy.mobile.ui.splash.StaticMiddlewareActivity");
        intent.putExtras(bundle)
        // Every intent here has the same action and component and differs only in extras, so the
        // distinct request code keeps the slots apart. FLAG_CANCEL_CURRENT replaces any earlier
        // PendingIntent with that code, so each tap carries the extras from the latest build.
        return PendingIntent.getActivity(context, itemId, intent, PendingIntent.FLAG_CANCEL_CURRENT)
    }
}
