/*
 * Delivers report-result bus events to one ReportReasonPopupDialog. bindEvent stores the dialog as
 * the target and subscribes to report-result events, and projectEventConsume hands each matching
 * event to the dialog's onReport while the binder is active.
 */
package com.yy.mobile.ui.widget.dialog;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class ReportReasonPopupDialog$$EventBinder extends EventProxy<ReportReasonPopupDialog> {
	@Override
	public void projectEventConsume(Object event) {
		// Events are dropped unless the binder is active and the event is a report result.
		// Anything thrown by onReport goes to BusEventErrorHandler with the method name, so it
		// does not escape into the bus subscriber.
		if (invoke.get() && event instanceof IReportClient_onReport_EventArgs) {
			try {
				((ReportReasonPopupDialog)target).onReport((IReportClient_onReport_EventArgs)event);
			} catch (Throwable e) {
				BusEventErrorHandler.handleThrow(target, "onReport", event, e);
			}
		}
	}
	@Override
	public void bindEvent(ReportReasonPopupDialog t) {
		// The compare-and-set lets only the first of repeated bind calls set the target and
		// register, so one binder never holds two subscriptions.
		if(invoke.compareAndSet(false, true)) {
			target = t;
			mSniperDisposableList.add(RxBus.getDefault().register(IReportClient_onReport_EventArgs.class, true).subscribe(mProjectConsumer));
		}
	}
}
