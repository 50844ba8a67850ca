/*
 * Forwards three auth bus events, login failure, logout and kick-off, to the same-named handlers
 * on a ShakeCoreImpl. bindEvent must run first: it stores the target and subscribes the shared
 * consumer to each event type. projectEventConsume then dispatches each incoming event by its type
 * while the invoke flag is set.
 */
package com.garvato.core.shake;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginFail_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class ShakeCoreImpl$$EventBinder extends EventProxy<ShakeCoreImpl> {
  @Override
  public void projectEventConsume(Object event) {
    // Events are dropped while the invoke flag is false, which is the case before bindEvent has
    // set it.
    if (this.invoke.get()) {
      if (event instanceof IAuthClient_onLoginFail_EventArgs) {
        // A throw from a handler goes to BusEventErrorHandler along with the handler name, instead
        // of propagating into the bus consumer.
        try {
          ((ShakeCoreImpl)this.target).onLoginFail(((IAuthClient_onLoginFail_EventArgs)event));
        } catch(Throwable e) {
          BusEventErrorHandler.handleThrow(this.target, "onLoginFail", event, e);
        }
      }
      if (event instanceof IAuthClient_onLogout_EventArgs) {
        try {
          ((ShakeCoreImpl)this.target).onLogout(((IAuthClient_onLogout_EventArgs)event));
        } catch(Throwable e) {
          BusEventErrorHandler.handleThrow(this.target, "onLogout", event, e);
        }
      }
      if (event instanceof IAuthClient_onKickOff_EventArgs) {
        try {
          ((ShakeCoreImpl)this.target).onKickOff(((IAuthClient_onKickOff_EventArgs)event));
        } catch(Throwable e) {
          BusEventErrorHandler.handleThrow(this.target, "onKickOff", event, e);
        }
      }
    }
  }

  @Override
  public void bindEvent(ShakeCoreImpl target) {
    // compareAndSet lets only the first call bind. Later calls, even with another target, change
    // nothing and add no duplicate subscriptions.
    final boolean value = this.invoke.compareAndSet(false, true);
   if(value) {
        this.target = target;
        this.mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginFail_EventArgs.class, true).subscribe(this
                .mProjectConsumer));
          this.mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true).subscribe(this
                .mProjectConsumer));
          this.mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onKickOff_EventArgs.class, true).subscribe(this
                .mProjectConsumer));
  }}
}
