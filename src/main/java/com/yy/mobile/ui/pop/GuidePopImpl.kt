/*
 * Decides whether to show a dialog asking the user to turn on system notifications, and shows it
 * on the current screen when allowed. A request first loads the remote PushAlertData config once,
 * then goes to next(), which stops when notifications are already on and clears stored records
 * when the app version changes. next() then sends each entry point to its own handler. Every
 * handler applies its own limit, based on a daily timestamp, a run of live-start days or follow
 * counts, and then goes through the shared finalCheckForShowDialog quota, which is stored as JSON
 * in CommonPref. All persistent state lives in CommonPref under the companion keys, and the
 * dialogs are always posted to the main thread.
 */
package com.yy.mobile.ui.pop

import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat

import com.example.configcenter.Publess
import com.google.gson.Gson
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.model.config.PushAlertData
import com.yy.mobile.ui.utils.MiscUtils
import com.yy.mobile.util.VersionUtil
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.garvato.core.AbstractBaseCore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Calendar

import androidx.fragment.app.FragmentActivity

import com.garvato.core.subscribe.OpenPushPermissionPopupDialog
import com.garvato.core.subscribe.OpenPushPermissionPopupDialogV2

@DartsRegister(dependent = IGuidePop::class)
class GuidePopImpl : AbstractBaseCore(), IGuidePop {
    /**
     * Subscription for the pending config pull; it is disposed when a new request arrives, so only
     * the latest request's callback runs next().
     */
    private var dis :Disposable? = null
    /**
     * Remote config cached for the life of this instance; it stays null after a failed pull, and
     * then the hdid rule in handleFollowPop never matches.
     */
    private var pushAlertData: PushAlertData? = null
    /**
     * Entry point for every source; from selects the handler in next(), while subscribedUid and
     * nickName are only used by the follow path.
     */
    override fun requestShowGuideDialog(from: Int, subscribedUid: Long, nickName: String) {
        MLog.info(TAG, "requestShowGuideDialog from:$from subscribedUid:$subscribedUid")
        val uid = LoginUtil.getUid()
        // A missing login is only logged; the flow still goes on.
        if (uid == 0L) {
            MLog.error(TAG, "没有登录？")
        }
        // Disposing here keeps two overlapping requests from both reaching next() after the pull.
        dis?.dispose()
        // The config is pulled only until one pull succeeds; later requests skip straight to
        // next() on the calling thread.
        if (pushAlertData == null) {
            dis = Publess.of(PushAlertData::class.java).pull().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<PushAlertData> {
                            pushAlertData = it
                            next(from, subscribedUid, nickName)
                            MLog.info(TAG, "配置$pushAlertData")
                        }, Consumer<Throwable> {
                            // A failed pull still goes on to next(), with no config.
                            MLog.error(TAG, "pull config error: $it")
                            next(from, subscribedUid, nickName)
                        })
        } else {
            next(from, subscribedUid, nickName)
        }

    }
    /**
     * Runs the shared checks, then picks the handler; a from value that matches no branch does
     * nothing.
     */
    private fun next(from: Int, subscribedUid: Long, nickName: String) {
        MLog.info(TAG, "next from:$from")
        // Notifications already on means there is nothing to ask for, so no record is read or
        // updated.
        val ntyEnable = NotificationManagerCompat.from(BasicConfig.getInstance().appContext).areNotificationsEnabled()
        if (ntyEnable) {
            MLog.info(TAG, "系统通知打开，不需要弹")
            return
        }
        // This must run before the read below, so that a version change makes this call start from
        // an empty PopDesc.
        checkVersionChanged()
        // The shared quota record that every handler passes to finalCheckForShowDialog; unreadable
        // JSON falls back to a fresh PopDesc.
        val content = CommonPref.instance().getString(KEY_POP, "")
        // 上次弹出信息
        var popDesc: PopDesc = PopDesc()
        if (!TextUtils.isEmpty(content)) {
            popDesc = MiscUtils.safeConvert(gsonInstance, content, PopDesc::class.java, PopDesc())
        }
        when (from) {
            IGuidePop.FROM_IM -> {
                handleIm(popDesc)
            }
            IGuidePop.FROM_START_LIVE -> {
                handleStartLive(popDesc)
            }
            IGuidePop.FROM_LIVING -> {
                handleLivingPop()
            }
            IGuidePop.FROM_FOLLOW -> {
                handleFollowPop(popDesc, subscribedUid, nickName)
            }
            IGuidePop.FROM_STAR_RESERVATION -> {
                handleStarReservation(popDesc)
            }
            IGuidePop.FROM_STAR_TAB -> {
                handleStarTab(popDesc)
            }
        }

    }
    // 来自关注
    private fun handleFollowPop(popDesc: PopDesc, subscribedUid: Long, nickName: String) {
        // Records this follow before the rules are checked, so today's count in rule1 includes it.
        var desc = updateFollowInfo(subscribedUid)
        val sdk = HiidoSDK.instance()
        // The rules run inside the hdid callback, so the dialog and the save of follow info happen
        // after this method returns.
        sdk.getHdid(BasicConfig.getInstance().appContext, object : HiidoSDK.HdidReceiver {
            override fun onHdidReceived(hdid: String?) {
                // The config's data list holds suffixes; rule0 is true when the device hdid ends
                // with any of them.
                val list: ArrayList<String> = if (pushAlertData == null) ArrayList() else pushAlertData!!.data
                val rule0 = list.any { hdid!!.endsWith(it) }
                // 时间戳是秒
                val todayStartTime = MiscUtils.getSpecificDayStartTime(System.currentTimeMillis()) * 1000
                val rule1 = desc.followList.count { it.time >= todayStartTime }
                // Dividing and then multiplying by 1000 drops the milliseconds; rule2 needs at
                // least two follows in the 7 days before today, today excluded.
                val time7dayBefore = MiscUtils.getTheDaysBeforeToday(7) / 1000
                val cntBefore7day = desc.followList.count {
                    it.time < todayStartTime  && it.time >= time7dayBefore * 1000
                }
                val rule2 = cntBefore7day >= 2
                // rule3 passes only if the follow dialog has not been shown yet today.
                val rule3 = MiscUtils.getSpecificDayStartTime(System.currentTimeMillis()) !=
                        MiscUtils.getSpecificDayStartTime(desc.lastShowTime)
                MLog.info(TAG, "desc:$desc\n,rule0:$rule0,rule1:$rule1," +
                        "rule2:$rule2,rule3:$rule3")
                // 年为单位
                val key = "NotificationPermissionDialog"
                // Another once-a-day guard, keyed only by day of year. For example, day 45 stored
                // and today day 45 blocks the dialog.
                val lastDayOfYear = CommonPref.instance().getInt(key, -1)
                val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                // finalCheckForShowDialog updates and saves popDesc. Because of &&
                // short-circuiting it only runs when the follow rules, rule3 and the day-of-year
                // check pass.
                if ((rule0 || rule1 >= 5
                                || rule2) && rule3 && lastDayOfYear != dayOfYear
                        && finalCheckForShowDialog(popDesc)) {
                    showDialog(subscribedUid, nickName)
                    desc.lastShowTime = System.currentTimeMillis()
                    CommonPref.instance().putInt(key, dayOfYear)
                }
                // Saved whether or not the dialog showed, so the follow history keeps growing
                // across calls.
                CommonPref.instance().putString(KEY_FOLLOW_INFO, gsonInstance.toJson(desc))
            }
        })



    }

    /**
     * 更新关注信息
     */
    private fun updateFollowInfo(subscribedUid: Long): FollowListDesc {
        // Loads the follow history, appends the current follow with a millisecond timestamp, and
        // trims old entries from the head.
        val content = CommonPref.instance().getString(KEY_FOLLOW_INFO)
        MLog.info(TAG, "before:$content")
        var infoList = FollowListDesc()
        if (!TextUtils.isEmpty(content)) {
            infoList = MiscUtils.safeConvert(gsonInstance, content, FollowListDesc::class.java,
                    FollowListDesc())
        }
        // New entries go at the end, so the list stays in time order and the oldest records are at
        // index 0.
        var info = FollowInfo()
        info.time = System.currentTimeMillis()
        info.subscribedUid = subscribedUid
        infoList.followList.add(info)
        // Millisecond cutoff taken from getTheDaysBeforeToday(10); entries at or before it are
        // dropped.
        val timeBefore7Day = MiscUtils.getTheDaysBeforeToday(10)
        // 保留10天的记录
        for (i in 0..infoList.followList.size) {
            // Only the head entry is checked each round, which relies on the list being in time
            // order.
            if (infoList.followList[0].time <= timeBefore7Day) {
                infoList.followList.removeAt(0)
            }
        }
        return infoList
    }

    /**
     * getKey returns its argument unchanged, so this writes to the same key that next() reads.
     */
    private fun savePopDesc(popDesc: PopDesc) {
        val content = gsonInstance.toJson(popDesc)
        CommonPref.instance().putString(getKey(KEY_POP), content)
    }
    private fun saveStartLiveDesc(liveDesc: StartLiveDesc) {
        val content = gsonInstance.toJson(liveDesc)
        CommonPref.instance().putString(getKey(KEY_START_LIVE), content)
    }

    /**
     * B端
     */
    private fun handleStarTab(popDesc: PopDesc) {
        // Same pattern as handleIm: at most one show per calendar day, stored as a millisecond
        // string under this source's own key.
        val ntyEnable = NotificationManagerCompat.from(BasicConfig.getInstance().appContext).areNotificationsEnabled()
        if (ntyEnable) {
            MLog.info(TAG, "系统通知打开，不需要弹")
            return
        }
        val lastTime = CommonPref.instance().getString(getKey(KEY_STAR_TAB), "")
        // isDigitsOnly guards toLong against a stored value that is not numeric; a cleared or
        // empty value skips the same-day check.
        if (!TextUtils.isEmpty(lastTime) && TextUtils.isDigitsOnly(lastTime)) {
            val lastDayStartTime = MiscUtils.getSpecificDayStartTime((lastTime).toLong())
            val todayStartTime = MiscUtils.getSpecificDayStartTime(System.currentTimeMillis())
            if (lastDayStartTime == todayStartTime) {
                // 今天已经显示过了
                return
            }
        }
        // The daily timestamp is written only when the shared quota allows the dialog, so a
        // refused attempt can be retried later that day.
        val canPop = finalCheckForShowDialog(popDesc)
        if (canPop) {
            CommonPref.instance().putString(getKey(KEY_STAR_TAB), System.currentTimeMillis().toString())
            showDialog(8)
        }
    }
    /**
     * 来自IM
     */
    private fun handleIm(popDesc: PopDesc) {
        // This repeats the check in next(); the result is the same unless the setting changes in
        // between.
        val ntyEnable = NotificationManagerCompat.from(BasicConfig.getInstance().appContext).areNotificationsEnabled()
        if (ntyEnable) {
            MLog.info(TAG, "系统通知打开，不需要弹")
            return
        }
        // The IM source keeps its own last-show time, separate from the other sources, but shares
        // the count in popDesc.
        val lastTime = CommonPref.instance().getString(getKey(KEY_IM), "")
        if (!TextUtils.isEmpty(lastTime) && TextUtils.isDigitsOnly(lastTime)) {
            val lastDayStartTime = MiscUtils.getSpecificDayStartTime((lastTime).toLong())
            val todayStartTime = MiscUtils.getSpecificDayStartTime(System.currentTimeMillis())
            if (lastDayStartTime == todayStartTime) {
                // 今天已经显示过了
                return
            }
        }
        val canPop = finalCheckForShowDialog(popDesc)
        if (canPop) {
            CommonPref.instance().putString(getKey(KEY_IM), System.currentTimeMillis().toString())
            showDialog()
        }
    }

    /**
     * B端档期
     */
    private fun handleStarReservation(popDesc: PopDesc) {
        // Same once-a-day logic as handleIm, keyed by KEY_STAR_RESERVATION, with source 7 passed
        // to the dialog.
        val ntyEnable = NotificationManagerCompat.from(BasicConfig.getInstance().appContext).areNotificationsEnabled()
        if (ntyEnable) {
            MLog.info(TAG, "系统通知打开，不需要弹")
            return
        }
        val lastTime = CommonPref.instance().getString(getKey(KEY_STAR_RESERVATION), "")
        if (!TextUtils.isEmpty(lastTime) && TextUtils.isDigitsOnly(lastTime)) {
            val lastDayStartTime = MiscUtils.getSpecificDayStartTime((lastTime).toLong())
            val todayStartTime = MiscUtils.getSpecificDayStartTime(System.currentTimeMillis())
            if (lastDayStartTime == todayStartTime) {
                // 今天已经显示过了
                return
            }
        }
        val canPop = finalCheckForShowDialog(popDesc)
        if (canPop) {
            CommonPref.instance().putString(getKey(KEY_STAR_RESERVATION), System.currentTimeMillis().toString())
            showDialog(7)
        }
    }
    /**
     * 没用
     */
    private fun handleLivingPop() {

    }
    /**
     * 来自开始直播
     */
    private fun handleStartLive(popDesc: PopDesc) {
        // 连续3天开播，就弹窗
        // 判断今天连续了没
        MLog.info(TAG, "from live ,system enable:")
        // continuousList holds one millisecond timestamp per day on which a live was started,
        // oldest first.
        val content = CommonPref.instance().getString(getKey(KEY_START_LIVE), "")
        var startLiveDesc: StartLiveDesc = StartLiveDesc()
        if (!TextUtils.isEmpty(content)) {
            startLiveDesc = MiscUtils.safeConvert(gsonInstance, content, StartLiveDesc::class.java, StartLiveDesc())
        }
        val size = startLiveDesc.continuousList.size
        // An empty list uses 0 as the last day.
        val lastDay = if (size > 0) startLiveDesc.continuousList[size - 1] else 0
        // A second start on the same day changes nothing, so each day is counted at most once.
        if (MiscUtils.isToday(lastDay)) {
            // 今天开过了，那就是只记录最高值，不改变已经
            return
        }
        // Fewer than TOTAL_CONTINUOUS days recorded means there is no streak yet; the list is
        // saved and nothing is shown.
        startLiveDesc.continuousList.add(System.currentTimeMillis())
        val size1 = startLiveDesc.continuousList.size
        if (size1 < TOTAL_CONTINUOUS) {
            saveStartLiveDesc(startLiveDesc)
            return
        }
        // 只保留需要的信息
        startLiveDesc.continuousList =
                ArrayList(startLiveDesc.continuousList.subList(size1 - TOTAL_CONTINUOUS, size1))
        var ret = true
        // Checks that each pair of neighbouring entries among the last three falls on consecutive
        // days. For example, Mon, Tue, Wed give day-start gaps of 86400 s each, which divide to 1,
        // so ret stays true.
        for (i in 0 until TOTAL_CONTINUOUS - 1) {
            val oneDayStart = MiscUtils
                    .getSpecificDayStartTime(startLiveDesc.continuousList[i])
            val twoDayStart = MiscUtils
                    .getSpecificDayStartTime(startLiveDesc.continuousList[i + 1])
            // A gap of two or more days, for example Mon and Wed with 172800 s / 86400 = 2, breaks
            // the streak.
            if ((twoDayStart - oneDayStart) / (24 * 60 * 60) != 1L) {
                // 隔了不只一天
                ret = false
                break
            }
        }
        // The quota is only used up when the streak holds; the trimmed list is saved either way,
        // so the next daily start can form a new streak.
        if (ret && finalCheckForShowDialog(popDesc)) {
            showDialog()
        }
        saveStartLiveDesc(startLiveDesc)
    }

    /**
     * 检查版本是否变化
     */
    private fun checkVersionChanged(): Boolean {
        // Returns true and wipes the stored records when the version name without snapshot differs
        // from the last one seen.
        val ver = VersionUtil.getLocalVer(BasicConfig.getInstance().appContext)
        val versionNow = ver.versionNameWithoutSnapshot
        val lastVersion = CommonPref.instance().getString(KEY_APP_VERSION)
        MLog.info(TAG, "versionNow: %s, lastVersion: %s", versionNow, lastVersion)
        // An empty version name leaves all stored data untouched.
        if (TextUtils.isEmpty(versionNow)) return false
        // A first run, with no stored version, also counts as a change and clears the records.
        if (versionNow != lastVersion) {
            CommonPref.instance().putString(KEY_APP_VERSION, versionNow)
            CommonPref.instance().putString(getKey(KEY_POP), "")
            CommonPref.instance().putString(getKey(KEY_START_LIVE), "")
            CommonPref.instance().putString(getKey(KEY_IM), "")
            CommonPref.instance().putString(getKey(KEY_STAR_RESERVATION), "")
            CommonPref.instance().putString(getKey(KEY_FOLLOW_INFO), "")
            MLog.info(TAG, "清除數據")
            return true
        }
        return false
    }

    /**
     * Returns keyPre unchanged, so each stored key is exactly the companion constant.
     */
    private fun getKey(keyPre: String): String {
        return keyPre
    }

    /**
     * 最终检查---->是否可以弹窗
     * 更新弹窗次数和时间等信息
     */
    private fun finalCheckForShowDialog(popDesc: PopDesc): Boolean {
        // Decides the quota and records it in one step: a true result means popDesc was updated
        // and saved.
        val old = popDesc.firstShowTime
        val oldDayStart = MiscUtils.getSpecificDayStartTime(old)
        val now = MiscUtils.getSpecificDayStartTime(System.currentTimeMillis())
        // Day starts are in seconds, so the difference divided by 86400 gives whole days since the
        // first show in the current period.
        val offsetDay = (now - oldDayStart) / (24 * 60 * 60)
        // outOfDate-----offsetDay大于10天
        val outOfDate = offsetDay > 10
        // More than 10 days after the first show starts a new period, with this show as its first
        // and a count of 1.
        if (outOfDate) {
            // 处理上一时期
            // 清空数据
            popDesc.firstShowTime = System.currentTimeMillis()
            // Makes lastShowTime differ from firstShowTime by one millisecond.
            popDesc.lastShowTime = popDesc.firstShowTime + 1
            popDesc.showCnt = 1
            savePopDesc(popDesc)
            return true
        }
        // 现在，上次，首次，次数
        val countMax = 3
        // Up to three shows per period. For example, showCnt 2 becomes 3 and returns true, and the
        // next call with 3 returns false until the period expires.
        return if (popDesc.showCnt < countMax) {
            popDesc.lastShowTime = System.currentTimeMillis()
            // Sets the start of the period on the first show when none is recorded yet.
            if (popDesc.firstShowTime == 0L)
                popDesc.firstShowTime = System.currentTimeMillis()
            // 弹窗次数
            popDesc.showCnt++
            savePopDesc(popDesc)
            true
        } else {
            // 不弹
            false
        }
    }

    /**
     * 真正显示弹窗的操作
     */
    private fun showDialog(subscribedUid: Long, nickName: String) {
        // 主线程执行
        YYTaskExecutor.postToMainThread(Runnable {
            val activity = YYActivityManager.INSTANCE.currentActivity
            // The activity is checked only when the posted task runs, not when it is queued; with
            // no suitable activity, the dialog is skipped.
            if (activity == null || activity.isFinishing) {
                MLog.error(TAG, "activity is null")
                return@Runnable
            }

            // The dialog needs a supportFragmentManager, so an activity that is not a
            // FragmentActivity shows nothing.
            if (activity !is FragmentActivity) return@Runnable
            val fragmentManager = (YYActivityManager.INSTANCE.currentActivity
                    as FragmentActivity).supportFragmentManager
            MLog.info(TAG, "activity:$activity")
            // The follow path uses the older dialog with the followed user's nickname and uid; the
            // other paths use OpenPushPermissionPopupDialogV2.
            val openPushPermissionPopupDialog = OpenPushPermissionPopupDialog
                    .newInstance(nickName, subscribedUid, true)
            openPushPermissionPopupDialog.source = 1
            openPushPermissionPopupDialog.show(fragmentManager, TAG)
        })
    }
    /**
     * Used by the IM and live-start paths, with a fixed source of 2.
     */
    private fun showDialog() {
        // 主线程执行
        YYTaskExecutor.postToMainThread(Runnable {
            val activity = YYActivityManager.INSTANCE.currentActivity
            if (activity == null || activity.isFinishing) {
                MLog.error(TAG, "activity is null")
                return@Runnable
            }
            if (activity !is FragmentActivity) return@Runnable
            MLog.info(TAG, "activity:$activity")

            val fragmentManager = (YYActivityManager.INSTANCE.currentActivity
                    as FragmentActivity).supportFragmentManager
            // V2 is created with an empty string and 1, the same arguments as in
            // showDialog(source).
            val dialog = OpenPushPermissionPopupDialogV2.newInstance("",1)
            dialog.source = 2
            dialog.show(fragmentManager, TAG)
        })
    }
    /**
     * Used by the star tab (8) and star reservation (7) paths; the caller's source is set on the
     * dialog.
     */
    private fun showDialog(source: Int) {
        // 主线程执行
        YYTaskExecutor.postToMainThread(Runnable {
            val activity = YYActivityManager.INSTANCE.currentActivity
            if (activity == null || activity.isFinishing) {
                MLog.error(TAG, "activity is null")
                return@Runnable
            }
            if (activity !is FragmentActivity) return@Runnable
            MLog.info(TAG, "activity:$activity")
            val fragmentManager = (YYActivityManager.INSTANCE.currentActivity
                    as FragmentActivity).supportFragmentManager
            val dialog = OpenPushPermissionPopupDialogV2.newInstance("",1)
            dialog.source = source
            dialog.show(fragmentManager, TAG)
        })
    }

    /**
     * CommonPref keys and the shared Gson instance used by every read and write of the stored
     * records.
     */
    companion object {
        val TAG = "GuidePopImpl"
        val KEY_POP = "POP_ENABLE_PUSH"
        val KEY_START_LIVE = "POP_START_LIVE"
        val KEY_IM = "POP_IM"
        val KEY_APP_VERSION = "lastVersion"
        val KEY_FOLLOW_INFO = "POP_FOLLOW_INFO"
        val KEY_STAR_RESERVATION = "STAR_RESERVATION"
        val KEY_STAR_TAB = "STAR_TAB"
        /**
         * Number of consecutive live-start days needed before handleStartLive considers the
         * dialog.
         */
        val TOTAL_CONTINUOUS = 3
        val gsonInstance = Gson()
    }
}
