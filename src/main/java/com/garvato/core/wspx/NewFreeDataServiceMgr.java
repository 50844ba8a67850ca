package com.garvato.core.wspx;

import android.net.Uri;

import com.yy.mobile.util.pref.CommonPref;

import io.reactivex.Observable;

/**
 * The operator's free-data plan: whether this device subscribed to it, and the plan's page urls.
 */
public class NewFreeDataServiceMgr {

    private static final String PREF_SUBSCRIPTION = "new_free_data_subscription";

    /** Whether the plan's service confirmed a subscription for this device. */
    public static Observable<Boolean> isSubscription() {
        return Observable.fromCallable(() -> CommonPref.instance().getBoolean(PREF_SUBSCRIPTION, false));
    }

    /** Keeps what the plan's service reported for this device. */
    public static void setSubscription(boolean subscribed) {
        CommonPref.instance().putBoolean(PREF_SUBSCRIPTION, subscribed);
    }

    /** The plan's page url with the device id, which the page needs to tell the device. */
    public static String buildReqUrl(String url, String hdid) {
        return Uri.parse(url).buildUpon().appendQueryParameter("hdid", hdid).build().toString();
    }
}
