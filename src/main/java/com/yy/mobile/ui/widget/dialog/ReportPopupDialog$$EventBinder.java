/*
 * Delivers report-result events from RxBus to a ReportPopupDialog's onReport. bindEvent stores the
 * dialog and subscribes only once per binder, and projectEventConsume ignores events until that
 * has happened. Anything the handler throws goes to BusEventErrorHandler instead of the bus.
 */
package com.yy.mobile.ui.widget.dialog;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class ReportPopupDialog$$EventBinder extends EventProxy<ReportPopupDialog> {
    public void projectEventConsume(Object o) {
        if (!invoke.get() )
            return;

        if (o instanceof IReportClient_onReport_EventArgs) {
            try 
            {
                target.onReport(((IReportClient_onReport_EventArgs)o));
            } catch (Throwable e) {
               BusEventErrorHandler.handleThrow(target, "onReport", o, e);
            }
        }
    }

    @Override
    public void bindEvent(ReportPopupDialog target) {
        // A second bind while the flag is already set returns early, so no duplicate subscription
        // is added.
        if (!invoke.compareAndSet(false, true))
            return;
        this.target = target;

        mSniperDisposableList.add(RxBus.getDefault().register(IReportClient_onReport_EventArgs.class,true).subscribe(mProjectConsumer));
    }
}
