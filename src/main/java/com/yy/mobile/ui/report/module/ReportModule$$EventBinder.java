/*
 * Routes three report bus events to a ReportModule. bindEvent stores the host and subscribes one
 * shared consumer to the upload-success, upload-fail and report-result event types on the default
 * RxBus. projectEventConsume then sends each incoming event, by its runtime type, to the matching
 * host method. The invoke flag gates both steps, and events that arrive while it is false are
 * dropped.
 */
package com.yy.mobile.ui.report.module;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IReportClient_onReport_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadFail_EventArgs;
import com.yy.mobile.plugin.main.events.IReportUploadClient_onUploadSuccess_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

public class ReportModule$$EventBinder extends EventProxy<ReportModule> {

	public void projectEventConsume(Object eventArgs) {
		if (!invoke.get()) {
			return;
		}

		// Each type is tested on its own rather than with else-if. An exception thrown inside a
		// host method is caught here and passed to BusEventErrorHandler with the method name, so
		// it does not escape into the bus subscription.
		if (eventArgs instanceof IReportUploadClient_onUploadSuccess_EventArgs) {
			try {
				((ReportModule)target).onUploadSuccess((IReportUploadClient_onUploadSuccess_EventArgs)eventArgs);
			} catch (Throwable throwable) {
	            BusEventErrorHandler.handleThrow(target, "onUploadSuccess", eventArgs, throwable);
	        }
		}

		if (eventArgs instanceof IReportUploadClient_onUploadFail_EventArgs) {
			try {
				((ReportModule)target).onUploadFail((IReportUploadClient_onUploadFail_EventArgs)eventArgs);
			} catch (Throwable throwable) {
	            BusEventErrorHandler.handleThrow(target, "onUploadFail", eventArgs, throwable);
	        }
		}

		if (eventArgs instanceof IReportClient_onReport_EventArgs) {
			try {
				((ReportModule)target).onReport((IReportClient_onReport_EventArgs)eventArgs);
			} catch (Throwable throwable) {
	            BusEventErrorHandler.handleThrow(target, "onReport", eventArgs, throwable);
	        }
		}
	}

    @Override
	public void bindEvent(ReportModule host) {
		// compareAndSet turns a repeated bindEvent into a no-op, so the three subscriptions are
		// added once and target is set only by the first caller.
		if (invoke.compareAndSet(false, true)) {
			this.target = host;
			//IReportUploadClient_onUploadSuccess_EventArgs
			mSniperDisposableList.add(
			RxBus.getDefault()
			.register(IReportUploadClient_onUploadSuccess_EventArgs.class, true)
			.subscribe(mProjectConsumer)
			);
			//IReportUploadClient_onUploadFail_EventArgs
			mSniperDisposableList.add(
			RxBus.getDefault()
			.register(IReportUploadClient_onUploadFail_EventArgs.class, true)
			.subscribe(mProjectConsumer)
			);
			//IReportClient_onReport_EventArgs
			mSniperDisposableList.add(
			RxBus.getDefault()
			.register(IReportClient_onReport_EventArgs.class, true)
			.subscribe(mProjectConsumer)
			);
		}
	}

}
