/*
 * Implements NotifyDialogCore by passing each request straight to
 * SubscribedNotifyOpenPushPermissionManager, without keeping any state.
 */
package com.yy.mobile.ui.subscribebroadcast

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.plugin.main.events.NotifyDialogCore
import com.yy.mobile.ui.pop.IGuidePop
import com.garvato.core.AbstractBaseCore
import com.garvato.core.subscribe.SubscribedNotifyOpenPushPermissionManager

/**
 * 弹出开通通知框的实现
 */
@DartsRegister(dependent = NotifyDialogCore::class)
class NotifyDialogCoreImpl : AbstractBaseCore(), NotifyDialogCore{

    companion object{
        const val TAG = "NotifyDialogCoreImpl"
    }

    override fun showNotifyDialog() {
        // Uses IGuidePop.FROM_STAR_RESERVATION as the source, while the null, 0L and empty-string
        // arguments stay fixed in both overloads.
        SubscribedNotifyOpenPushPermissionManager.showSubscribedNotifyDialog(null,0L,"", IGuidePop.FROM_STAR_RESERVATION)
    }

    override fun showNotifyDialog(source: Int) {
        // Same fixed arguments as above, with the caller's source in place of the default.
        SubscribedNotifyOpenPushPermissionManager.showSubscribedNotifyDialog(null,0L,"",source)
    }

}
