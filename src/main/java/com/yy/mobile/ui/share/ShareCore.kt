/*
 * Adds a friends/groups entry to a share request that forwards the shared title, text, image and
 * link into IM. If the user is not logged in, it opens the login page with a request key and keeps
 * weak references to the activity and request. When RxBus later delivers a login-succeeded event
 * with that key, onLoginSuccess resumes the share. Event binding starts in init through the nested
 * EventBinder, so the instance returned by get() is already listening when it is created.
 */
package com.yy.mobile.ui.share

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.event.OnLoginSucceedForRequestCode_EventArgs
import com.yy.mobile.share.BaseCustomerLogo
import com.yy.mobile.share.ShareRequest
import com.yy.mobile.sniper.BusEventErrorHandler
import com.yy.mobile.util.activity.ActUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.BaseShareComponentApi
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi
import com.garvato.baseapi.R
import java.lang.ref.WeakReference

class ShareCore : EventCompat {

    private var mEventBinder: EventBinder? = null

    init {
        onEventBind()
    }

    override fun onEventBind() {
        // The binder is reused across repeated onEventBind calls; its compareAndSet makes a second
        // bind do nothing while it is still bound.
        if (mEventBinder == null)
            mEventBinder = EventBinder()

        mEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        mEventBinder?.unBindEvent()
    }


    companion object {

        const val TAG = "ShareCore"
        //登录成功后，分享给好友使用的requestKey
        const val LOGIN_REQUEST_KEY_FROM_IM_SHARE_FRIENDS = "from_im_share_friends"

        private var instance: ShareCore? = null

        /**
         * Creates the instance on the first call and returns the same one afterwards.
         */
        private fun getInstance(): ShareCore? {
            if (instance == null) {
                instance = ShareCore()
            }
            return instance
        }

        private fun setInstance(core: ShareCore?) {
            instance = core
        }

        fun get(): ShareCore {
            return getInstance()!!
        }

    }


    fun addImFriendsShare(activity: Activity?, request: ShareRequest) {
        MLog.info(TAG, "addImFriendsShare")
        // The click listener captures this activity and request; the share itself runs only when
        // the logo is tapped.
        val logo = BaseCustomerLogo()
        logo.label = "好友/群组"
        logo.logodr = BasicConfig.getInstance().appContext.resources.getDrawable(
            R.drawable.icon_yy_friends
        )
        logo.listener = View.OnClickListener {
            toImFriends(activity, request)
        }
        // Each call appends one more logo, so calling this twice on the same request shows the
        // entry twice.
        request.customerLogos.add(logo)
    }

    /**
     * --------------------            分享到好友相关start           --------------------
     */
    private fun toImFriends(activity: Activity?, request: ShareRequest) {
        MLog.info(TAG, "toImFriends")
        if (!ActUtils.checkContextValid(activity)) {
            MLog.info(TAG, "toImFriends activity is not valid")
            return
        }
        // This null check is still needed after the validity check, so that activity is smart-cast
        // to a non-null Activity.
        if (activity != null) {
            // The click statistic is recorded before the login branch, so it fires on both paths
            // and again when the share resumes after login.
            BaseShareComponentApi.ShareClickHiidoBuilder.create().setType("7").shareTypeStatic()
            if (LoginUtil.isLogined()) {
                val title = request.title
                val content = request.text
                var url = request.url
                val imgUrl = request.imageUrl
                val basicFuntionApi = CoreApiManager.getInstance().getApi(BasicFunctionApi::class.java)
                basicFuntionApi.toImByShareLink(activity, title, content, imgUrl, url, 1)
            } else {
                // 未登录时先跳转登录页，登录成功后在onLoginSuccess中继续分享
                YYTaskExecutor.postToMainThread(Runnable {
                    ARouter.getInstance().build("/Login/Main")
                        .withString("key_of_login_request_code", LOGIN_REQUEST_KEY_FROM_IM_SHARE_FRIENDS)
                        .navigation(activity)
                    activityRef = WeakReference(activity)
                    shareRequestRef = WeakReference(request)
                })
            }
        }
    }

    /**
     * These are weak so that a pending share does not keep the activity alive; if either is
     * collected before login succeeds, the share is dropped.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var shareRequestRef: WeakReference<ShareRequest>? = null

    @BusEvent
    fun onLoginSuccess(busEvent: OnLoginSucceedForRequestCode_EventArgs) {
        // Only logins started by this class's request key continue the share; events with other
        // keys are ignored.
        if (busEvent.getmRequestCode() == LOGIN_REQUEST_KEY_FROM_IM_SHARE_FRIENDS) {
            MLog.info(TAG, "login success, clear")
            if (ActUtils.checkContextValid(activityRef?.get())) {
                if (shareRequestRef?.get() != null) {
                    // Now that the user is logged in, toImFriends takes the IM branch. The
                    // references are cleared afterwards so a later event with the same key does
                    // not repeat the share.
                    toImFriends(activityRef!!.get()!!, shareRequestRef!!.get()!!)
                    activityRef!!.clear()
                    shareRequestRef!!.clear()
                }
            }
        }
    }


    class EventBinder : EventProxy<ShareCore>() {

        override fun bindEvent(target: ShareCore) {
            // Registration happens only on the false-to-true transition, so repeated bindEvent
            // calls do not add duplicate subscriptions.
            if (invoke.compareAndSet(false, true)) {
                this.target = target
                mSniperDisposableList.add(
                    RxBus.getDefault().register(
                        OnLoginSucceedForRequestCode_EventArgs::class.java,
                        true
                    ).subscribe(mProjectConsumer)
                )

            }
        }

        @Suppress("UnclearPrecedenceOfBinaryExpression")
        override fun projectEventConsume(arg: Any?) {

            // Events arriving while unbound, or of any other type, are ignored.
            if (invoke.get()) {
                if (arg is OnLoginSucceedForRequestCode_EventArgs) {
                    try {
                        target.onLoginSuccess(arg)
                    } catch (throwable: Throwable) {
                        // Exceptions from onLoginSuccess are passed to the handler instead of
                        // propagating into the RxBus subscription.
                        BusEventErrorHandler.handleThrow(target, "onLoginSuccess", arg, throwable)
                    }
                }
            }
        }

    }
}
