package com.garvato.core.paosao;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_onCloseTaskWebDialog_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

/** $Event ### DO NOT EDIT THIS! ### */
public class WHWebPopupComponent$$EventBinder extends EventProxy<WHWebPopupComponent>{

    public void projectEventConsume(Object event) {
        if(!invoke.get()){
            return;
        }

        if (event instanceof IWebViewClient_onCloseTaskWebDialog_EventArgs) {
            try {
                target.onCloseTaskWebDialog((IWebViewClient_onCloseTaskWebDialog_EventArgs) event);
            } catch (final Throwable throwable) {
                BusEventErrorHandler
                        .handleThrow(target, "onCloseTaskWebDialog", event, throwable);
            }
            return;
        }
    }

    public void bindEvent(WHWebPopupComponent target) {
        if(invoke.compareAndSet(false, true)){
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(IWebViewClient_onCloseTaskWebDialog_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
        }
    }
}
