/*
 * Experiment variant 1 shows a persistent notification with today's date, hosted by
 * NotificationBarService as a foreground service. launchNotificationBar checks that the channel is
 * enabled, then starts and binds the service, and pushes a RemoteViews notification once the
 * binder arrives. It also registers a time receiver that rebuilds the notification when the day
 * changes. The curDate field links the two parts: each view build records it, and the receiver
 * compares it with the current time. hideNotificationBar leaves the foreground, stops the service
 * and removes the receiver.
 */
package com.yy.mobile.abtest.notifybar

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.text.TextUtils
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.duowan.mobile.main.annotation.KindsItemTest
import com.yy.mobile.NotificationChannelManager
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.notify.NotificationsUtils
import com.yy.mobile.util.RomUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.garvato.baseapi.R
import com.garvato.core.forebackground.notificationbar.NotificationBarService
import com.garvato.core.forebackground.notificationbar.NotificationBarServiceBinder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 实验组1
 */
@KindsItemTest(1)
class NotifyBarAbtestImpl1 : NotifyBarAbtest() {
    /**
     * Set only in onServiceConnected and cleared on disconnect; while it is null, foreground calls
     * are skipped.
     */
    private var serviceBinder: NotificationBarServiceBinder? = null
    /**
     * Result of the last bindService call; when true, later launches go straight to
     * startServiceForeground instead of binding again.
     */
    private var mIsBound: Boolean = false

    /**
     * Moment the shown date text was built; it stays null until the first view is built, so the
     * receiver does nothing before that.
     */
    private var curDate: Calendar? = null

    /**
     * Notification channel id, fetched on the first launch and reused by createNotification; an
     * empty value means it has not been fetched yet.
     */
    private var channel: String = ""

    /**
     * Tracks whether dateChangeReceiver is registered, so register and unregister each act only
     * once per state change.
     */
    private val isRegister = AtomicBoolean(false)

    override val name: String get() {
        return "实验组"
    }

    /**
     * Compares day of year and year, so day 365 of one year and day 1 of the next differ, and so
     * does the same day number in two different years.
     */
    private fun areOfSameDate(
        date: Calendar,
        otherDate: Calendar
    ): Boolean = date.get(Calendar.DAY_OF_YEAR) == otherDate.get(Calendar.DAY_OF_YEAR) && date.get(Calendar.YEAR) == otherDate.get(Calendar.YEAR)

    /**
     * Leaves the foreground only if a binder is held, then stops the service and unregisters the
     * date receiver.
     */
    override fun hideNotificationBar() {
        serviceBinder?.mService?.let {
            it.stopServiceForeground()
        }
        NotificationBarService.stopService()
        unregisterDateChangeReceiver()
    }

    override fun launchNotificationBar() {
        if (TextUtils.isEmpty(channel)) {
            channel = NotificationChannelManager.getInstance().getNotifyBarChannelId(BasicConfig.getInstance().appContext)
        }
        // The notification and receiver start only when this permission check passes; otherwise
        // only a warning is logged, and a later call must retry.
        if (NotificationsUtils.isNotificationEnable(channel)) {
            MLog.info(TAG, "launchNotificationBar has permission channel:${channel}")
            launchNotificationBarInternal()
            registerDateChangeReceiver()
        } else {
            MLog.warn(TAG, "launchNotificationBar no permission channel:${channel}")
        }
    }

    private fun registerDateChangeReceiver() {
        // getAndSet returns the old flag, so only the call that flips it from false registers;
        // repeated launches never add the receiver twice.
        if (!isRegister.getAndSet(true)) {
            MLog.info(TAG, "registerDateChangeReceiver")
            val intentFilter = IntentFilter();
            intentFilter.addAction(Intent.ACTION_TIME_TICK);//每隔一分钟发送此广播
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
            intentFilter.addAction(Intent.ACTION_DATE_CHANGED);//日期被改变之后的广播
            BasicConfig.getInstance().appContext.registerReceiver(dateChangeReceiver, intentFilter);
        }

    }

    private fun unregisterDateChangeReceiver() {
        // Unregisters only when the flag was true, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        if (isRegister.getAndSet(false)) {
            MLog.info(TAG, "unregisterDateChangeReceiver")
            BasicConfig.getInstance().appContext.unregisterReceiver(dateChangeReceiver)
        }
    }

    private val dateChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val newDate = Calendar.getInstance()
            MLog.debug(TAG, "dateChangeReceiver receiver cur:${curDate} new:${newDate}")
            // Runs on every tick, time change or date change, but rebuilds only when the day has
            // moved since curDate; a tick within the same day does nothing.
            if (curDate?.let { !areOfSameDate(it, newDate) } == true) {
                launchNotificationBarInternal()
            }
        }
    }

    private fun launchNotificationBarInternal() {
      // Stores time since boot, not wall-clock time, so the value can only be compared with other
      // elapsedRealtime readings from the same boot.
      CommonPref.instance().putLong(SP_NOTIFY_LAUNCH_TIME,SystemClock.elapsedRealtime())
        //Step1-进程启动防回收Service
        NotificationBarService.startService();

        //Step2-进程绑定防回收Service
        if (mIsBound) {
            // If bound but the connection callback has not arrived yet, serviceBinder is null and
            // this does nothing; onServiceConnected then shows the notification instead.
            startServiceForeground()
        } else {
            // Binding is asynchronous, so in this case the notification appears from
            // conn.onServiceConnected.
            bindService()
        }
    }

    /**
     * 启动durable service 的前台服务
     */
    private fun startServiceForeground() {
        val service = serviceBinder?.mService
        MLog.info(TAG, "startServiceForeground")
        // Builds a new notification on each call, which refreshes both the date text and curDate.
        service?.startServiceForeground(1000011, createNotification())
    }

    private val conn = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            MLog.info(TAG, "onServiceConnected")
            // A binder of any other type is ignored and serviceBinder stays null.
            if (service is NotificationBarServiceBinder) {
                serviceBinder = service
                startServiceForeground()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            MLog.info(TAG, "onServiceDisconnected")
            // Clearing both fields makes the next launch bind again rather than call into a dead
            // binder.
            mIsBound = false
            serviceBinder = null
        }
    }

    private fun bindService() {
        val intent = Intent(BasicConfig.getInstance().appContext, NotificationBarService::class.java)
        // A false return leaves mIsBound false, so the next launch tries to bind again.
        mIsBound = BasicConfig.getInstance().appContext.bindService(intent, conn, Context.BIND_AUTO_CREATE)
        MLog.info(TAG, "bindService isBound:${mIsBound}")
    }

    private fun createNotification(): Notification {
        val largeIconResId: Int = R.drawable.ic_launcher_yy_notification
        val builder = NotificationCompat.Builder(BasicConfig.getInstance().appContext)
            .setSmallIcon(largeIconResId)
            .setAutoCancel(true)
            .setContent(getRemoteView())
            // 用于防划除
            .setOngoing(true)
            .setPriority(Notification.PRIORITY_MIN)
        // A NoSuchMethodError here is only logged, and the notification is then built without a
        // channel id.
        try {
            // Android 8.0 API 26及以上需设置 Channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(channel)
            }
        } catch (e: NoSuchMethodError) {
            MLog.error(TAG, "getNotification ", e);
        }
        return builder.getNotification()
    }

    /**
     * 根据rom获取不同的样式
     */
    private fun getRemoteView(): RemoteViews {
        return if (isSpecialDevice()) getRemoteViewTwoLineStyle() else getRemoteViewNormalStyle()
    }

    /**
     * Xiaomi and Vivo ROMs get the two-line layout; every other ROM gets the single-line one.
     */
    private fun isSpecialDevice(): Boolean {
        val isXiaomi = RomUtils.isXiaomi()
        val isVivo = RomUtils.isVivo()
        MLog.info(TAG, "isSpecialDevice isXiaomi:${isXiaomi} isVivo:${isVivo}")
        return isXiaomi || isVivo
    }

    /**
     * 默认样式的日期显示
     */
    private fun getRemoteViewNormalStyle(): RemoteViews {
        val remoteViews =
            RemoteViews(BasicConfig.getInstance().appContext.packageName, R.layout.base_notify_bar_layout)
        // Recorded here so dateChangeReceiver can tell when this date text has gone stale.
        curDate = Calendar.getInstance()
        // The E pattern with Locale.CHINA renders the weekday in Chinese after the date.
        remoteViews.setTextViewText(R.id.notify_bar_date, SimpleDateFormat("yyyy年MM月dd日 E", Locale.CHINA).format(Date(System.currentTimeMillis())))
        // On a dark notification bar the date is forced to white; otherwise the layout's own
        // colour is kept.
        if (NotificationsUtils.isDarkNotificationBar(BasicConfig.getInstance().appContext)) {
            remoteViews.setTextColor(R.id.notify_bar_date, Color.parseColor("#FFFFFFFF"))
        }
        var bundle = Bundle()
        bundle.putInt("type", 1)//点击了日期
        // The type extra tells the click receiver which view was tapped: 1 for the date, 2 for
        // close.
        remoteViews.setOnClickPendingIntent(R.id.notify_bar_date, getBroadcastPendingIntent(bundle, R.id.notify_bar_date))
        bundle = Bundle()
        bundle.putInt("type", 2)//点击了关闭
        remoteViews.setOnClickPendingIntent(R.id.notify_bar_close, getBroadcastPendingIntent(bundle, R.id.notify_bar_close))
        return remoteViews
    }

    /**
     * 小米、vivo 样式，分两行显示
     */
    private fun getRemoteViewTwoLineStyle(): RemoteViews {
        val remoteViews =
            RemoteViews(BasicConfig.getInstance().appContext.packageName, R.layout.base_notify_bar_towline_layout)
        curDate = Calendar.getInstance()
        val date = Date(System.currentTimeMillis())
        remoteViews.setTextViewText(R.id.notify_bar_date, SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date))
        remoteViews.setTextViewText(R.id.notify_bar_week, SimpleDateFormat("E", Locale.CHINA).format(date))
        if (NotificationsUtils.isDarkNotificationBar(BasicConfig.getInstance().appContext)) {
            remoteViews.setTextColor(R.id.notify_bar_date, Color.parseColor("#FFFFFFFF"))
            // On a dark bar the weekday is set to grey rather than white.
            remoteViews.setTextColor(R.id.notify_bar_week, Color.parseColor("#FF666666"))
        }
        var bundle = Bundle()
        bundle.putInt("type", 1)//点击了日期
        // In this layout the whole date container is the tap target, not just the date text.
        remoteViews.setOnClickPendingIntent(R.id.notify_bar_date_container, getBroadcastPendingIntent(bundle, R.id.notify_bar_date_container))
        bundle = Bundle()
        bundle.putInt("type", 2)//点击了关闭
        remoteViews.setOnClickPendingIntent(R.id.notify_bar_close, getBroadcastPendingIntent(bundle, R.id.notify_bar_close))
        return remoteViews
    }

    private fun getBroadcastPendingIntent(bundle: Bundle, requestCode: Int): PendingIntent {
        val intent = Intent("com.duowan.monile.NotifyBarClick")
        val context = BasicConfig.getInstance().appContext
        val name = "com.yy.mobile.ui.notify.YYMediaNotifyClickReceiver"
        // An explicit component by class name, so the broadcast is delivered only to that receiver
        // class.
        intent.component = ComponentName(context, name)
        intent.putExtras(bundle)
        // The view id doubles as the request code. PendingIntent matching ignores extras, so two
        // views sharing one code would cancel each other's intent under FLAG_CANCEL_CURRENT.
        return PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    companion object {
        private const val TAG = "NotifyBarAbtestImpl1"
        /**
         * Preference key under which launchNotificationBarInternal stores the last launch time.
         */
        private const val SP_NOTIFY_LAUNCH_TIME = "sp_notify_launch_time"
    }
}
