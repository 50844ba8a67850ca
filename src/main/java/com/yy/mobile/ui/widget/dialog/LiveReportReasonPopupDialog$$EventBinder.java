/*
 * Forwards report-result bus events to a LiveReportReasonPopupDialog. bindEvent stores the dialog
 * as target and subscribes to IReportClient_onReport_EventArgs on the RxBus. While the invoke flag
 * is set, projectEventConsume passes each such event to onReport and hands any throwable to
 * BusEventErrorHandler.
 */
package com.yy.mobile.ui.widget.dialog;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class LiveReportReasonPopupDialog$$EventBinder extends EventProxy<LiveReportReasonPopupDialog>{
	@Override
	public void projectEventConsume(Object eventOriginValue) {
		if(invoke.get()){
			if(eventOriginValue instanceof IReportClient_onReport_EventArgs){
				try {
					((LiveReportReasonPopupDialog) target).onReport((IReportClient_onReport_EventArgs)eventOriginValue);
				} catch (Throwable e) {
					BusEventErrorHandler.handleThrow(target, "onReport", eventOriginValue, e);
				}
			}
		}
	}
	@Override
	public void bindEvent(LiveReportReasonPopupDialog ob){
		// compareAndSet makes a repeated bind a no-op while the flag is set, so only one
		// subscription is added.
		if(invoke.compareAndSet(false, true)){
			this.target = ob;
			mSniperDisposableList.add(RxBus.getDefault().register(IReportClient_onReport_EventArgs.class,true).subscribe(mProjectConsumer));
		}
	}
}
