/*
 * Routes bus events to the dialog's two handlers. bindEvent sets the shared binding flag once,
 * keeps the dialog as target and registers both event types on the default RxBus with the shared
 * consumer. projectEventConsume then matches each event by its runtime type and calls the handler.
 */
package com.garvato.core.subscribe;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class OpenPushPermissionPopupDialog$$EventBinder extends EventProxy<OpenPushPermissionPopupDialog>{

    public void projectEventConsume(Object event) {
        // While the flag is false, which it is until bindEvent succeeds, every event is ignored.
        if (invoke.get()) {
         
            // Two separate type checks rather than else-if, so an event that matched both types
            // would reach both handlers.
            if (event instanceof IAuthClient_onKickOff_EventArgs) {
                try{
                    target.onKickOff((IAuthClient_onKickOff_EventArgs) event);

                }catch(Throwable e){
                    BusEventErrorHandler.handleThrow(target,"onKickOff",event,e);
                }
            }
         
            if (event instanceof IUserClient_onRequestDetailUserInfo_EventArgs) {
                try{
                    target.onRequestDetailUserInfo((IUserClient_onRequestDetailUserInfo_EventArgs) event);

                }catch(Throwable e){
                    BusEventErrorHandler.handleThrow(target,"onRequestDetailUserInfo",event,e);
                }
            }
        }
    }



    @Override
    public void bindEvent(OpenPushPermissionPopupDialog target) {
        // compareAndSet makes a repeated bindEvent a no-op, so the target and the two
        // subscriptions are registered at most once while the flag stays set.
        if(!invoke.compareAndSet(false, true)){
            return;
        }
        this.target = target;

  
        mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onKickOff_EventArgs.class,  true).subscribe(mProjectConsumer));
  
        mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs.class,  true).subscribe(mProjectConsumer));

    }



}
