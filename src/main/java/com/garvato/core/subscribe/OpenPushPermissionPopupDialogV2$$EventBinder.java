/*
 * Dispatches bus events to an OpenPushPermissionPopupDialogV2. bindEvent stores the dialog as the
 * target and subscribes the shared consumer to kick-off and detail-user-info events.
 * projectEventConsume routes each incoming event, by its type, to the matching handler on the
 * target.
 */
package com.garvato.core.subscribe;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class OpenPushPermissionPopupDialogV2$$EventBinder extends EventProxy<OpenPushPermissionPopupDialogV2>
{
  public void projectEventConsume(Object event)
  {
    // Events are ignored unless a bind has set the invoke flag. The two type checks are
    // independent, and a handler's exception goes to BusEventErrorHandler with the handler name
    // instead of leaving this method.
    if (this.invoke.get()) {
      if ((event instanceof IAuthClient_onKickOff_EventArgs)) {
        try
        {
          ((OpenPushPermissionPopupDialogV2)this.target).onKickOff((IAuthClient_onKickOff_EventArgs)event);
        }
        catch (Throwable kickOffError)
        {
          BusEventErrorHandler.handleThrow(this.target, "onKickOff", event, kickOffError);
        }
      }
      if ((event instanceof IUserClient_onRequestDetailUserInfo_EventArgs)) {
        try
        {
          ((OpenPushPermissionPopupDialogV2)this.target).onRequestDetailUserInfo((IUserClient_onRequestDetailUserInfo_EventArgs)event);
        }
        catch (Throwable userInfoError)
        {
          BusEventErrorHandler.handleThrow(this.target, "onRequestDetailUserInfo", event, userInfoError);
        }
      }
    }
  }

  public void bindEvent(OpenPushPermissionPopupDialogV2 dialog)
  {
    // compareAndSet lets only a call that finds the flag false set the target and add
    // subscriptions, so repeated binds don't register twice.
    if (this.invoke.compareAndSet(false, true))
    {
      this.target = dialog;
      this.mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onKickOff_EventArgs.class, true).subscribe(this.mProjectConsumer));
      this.mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs.class, true).subscribe(this.mProjectConsumer));
    }
  }
}
