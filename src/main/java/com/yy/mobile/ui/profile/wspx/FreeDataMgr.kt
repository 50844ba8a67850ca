/*
 * Decides whether the user already has a free-data subscription and opens the matching page in a
 * web view that supports JavaScript. NewFreeDataServiceMgr.isSubscription() delivers a Boolean
 * asynchronously. The result is observed on the main thread, turned into a request URL carrying
 * the device's hdid, and handed to the private overload, which navigates only if the activity is
 * still valid. Errors go to the logging consumer from RxUtils.
 */
package com.yy.mobile.ui.profile.wspx

import android.app.Activity
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.activity.ActUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi
import com.garvato.core.ICoreManagerBase
import com.garvato.core.statistic.IHiidoStatisticCore
import com.garvato.core.wspx.NewFreeDataServiceMgr
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

object FreeDataMgr {

    private const val TAG = "FreeDataMgr"


    fun toFreeDataView(context: Activity) {
        // The activity is held weakly because the subscription check finishes later, and the
        // activity may be destroyed by then.
        val refContext = WeakReference<Activity>(context)
        NewFreeDataServiceMgr.isSubscription().observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { aBoolean ->
            MLog.info(TAG, "authentication res = $aBoolean")
            val hdId = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).hdid

            var reqUrl = ""
            // True selects the query page and false the order page; both URLs are built by
            // buildReqUrl with the same hdid.
            if (aBoolean) {
                reqUrl = NewFreeDataServiceMgr.buildReqUrl("https://oms.flow.wostore.cn/web/32146/new/flowquery.html", hdId)
            } else {
                reqUrl = NewFreeDataServiceMgr.buildReqUrl("https://oms.flow.wostore.cn/web/32146/new/order_quarter.html", hdId)
            }

            // If the activity has already been collected, the result is dropped and no page opens.
            val context = refContext.get()
            if (context != null) {
                toFreeDataView(reqUrl, context)
            }
        }, RxUtils.errorConsumer(TAG))
    }

    private fun toFreeDataView(url: String, context: Activity) {
        // The validity check runs again at navigation time, because a live reference can still
        // point to a finishing activity.
        if (ActUtils.checkContextValid(context)) {
            MLog.info(TAG, "toFreeDataView url = $url")
            val navigationApi = CoreApiManager.getInstance().getApi(NavigationUtilApi::class.java)
            navigationApi.toJSSupportedWebView(context, url)
        }
    }
}
