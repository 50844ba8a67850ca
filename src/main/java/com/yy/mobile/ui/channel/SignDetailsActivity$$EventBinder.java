/*
 * Links SignDetailsActivity to the RxBus sign-history response event. bindEvent subscribes once
 * and stores the target. projectEventConsume then passes each matching event to onSignHistoryResp
 * while the binding is active.
 */
package com.yy.mobile.ui.channel;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ISignInClient_onSignHistoryResp_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class SignDetailsActivity$$EventBinder extends EventProxy<SignDetailsActivity> {

    @Override
    public void projectEventConsume(Object event) {
// Events are ignored unless the binder is currently bound.
if (invoke.get()){
        if (event instanceof ISignInClient_onSignHistoryResp_EventArgs) {
                try {
            ((SignDetailsActivity) target).onSignHistoryResp((ISignInClient_onSignHistoryResp_EventArgs) event);
                } catch (Throwable e) {
            // Any throwable from the handler goes to BusEventErrorHandler with the method name, so
            // it does not escape into the subscription.
            BusEventErrorHandler.handleThrow(target, "onSignHistoryResp", event, e);
                }
        }
}
    }


    @Override
    public void bindEvent(SignDetailsActivity target) {
        // The subscription is registered only when invoke moves from false to true, so repeated
        // calls while bound add no second subscriber.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(ISignInClient_onSignHistoryResp_EventArgs.class, true)
                .subscribe(mProjectConsumer));
        }
    }

}
