/*
 * Routes bus events to a ReportModule. bindEvent stores the target and subscribes one shared
 * consumer to the three report and upload event types. projectEventConsume then passes each
 * incoming object, by its type, to the matching handler on the target.
 */
package com.yy.mobile.ui.report;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadFail_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadSuccess_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class ReportModule$$EventBinder extends EventProxy<ReportModule> {

    public void projectEventConsume(Object e) {

        // Events are dropped until bindEvent has switched invoke on.
        if (!invoke.get()) {
            return;
        }

        // Each type is tested on its own. Any throwable from a handler goes to
        // BusEventErrorHandler with the handler's name, so a failing handler does not escape into
        // the bus subscription.
        if (e instanceof IReportClient_onReport_EventArgs) {
            try {
                target.onReport((IReportClient_onReport_EventArgs) e);
            } catch (Throwable th) {
                BusEventErrorHandler.handleThrow(target, "onReport", e, th);
            }
        }

        if (e instanceof IReportUploadClient_onUploadFail_EventArgs) {
            try {
                target.onUploadFail((IReportUploadClient_onUploadFail_EventArgs) e);
            } catch (Throwable th) {
                BusEventErrorHandler.handleThrow(target, "onUploadFail", e, th);
            }
        }

        if (e instanceof IReportUploadClient_onUploadSuccess_EventArgs) {
            try {
                target.onUploadSuccess((IReportUploadClient_onUploadSuccess_EventArgs) e);
            } catch (Throwable th) {
                BusEventErrorHandler.handleThrow(target, "onUploadSuccess", e, th);
            }
        }

    }

    @Override
    public void bindEvent(ReportModule t) {

        // compareAndSet lets only the first bind register, so calling bindEvent again while bound
        // adds no duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = t;

            mSniperDisposableList.add(RxBus.getDefault().register(IReportClient_onReport_EventArgs.class, true)
                .subscribe(mProjectConsumer));

            mSniperDisposableList.add(RxBus.getDefault().register(IReportUploadClient_onUploadFail_EventArgs.class, true)
                .subscribe(mProjectConsumer));

            mSniperDisposableList.add(RxBus.getDefault().register(IReportUploadClient_onUploadSuccess_EventArgs.class, true)
                .subscribe(mProjectConsumer));

        }

    }
}
