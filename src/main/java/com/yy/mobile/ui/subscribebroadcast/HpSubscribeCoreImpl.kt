/*
 * Implements the subscribe core by forwarding each call to the ISubscribeCore fetched from
 * ICoreManagerBase, keeping no state and returning that core's Completable unchanged for the
 * caller to subscribe to.
 */
package com.yy.mobile.ui.subscribebroadcast

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.garvato.core.AbstractBaseCore
import com.garvato.core.ICoreManagerBase
import com.garvato.core.subscribe.IHpSubscribeCore
import com.garvato.core.subscribe.ISubscribeCore
import io.reactivex.Completable

/**
 * description 订阅和取消订阅主播的Core接口实现
 *
 */
@DartsRegister(dependent = IHpSubscribeCore::class)
class HpSubscribeCoreImpl : AbstractBaseCore(), IHpSubscribeCore {

    //订阅主播
    override fun subscribe(anchorUid: Long) : Completable{
        // The core is looked up again on every call rather than cached.
        return ICoreManagerBase.getCore(ISubscribeCore::class.java).subscribeObservable(anchorUid)
    }

    //取消订阅主播
    override fun unSubscribe(anchorUid: Long): Completable {
        return ICoreManagerBase.getCore(ISubscribeCore::class.java).unSubscribeObservable(anchorUid)
    }
}
