/*
 * Pairs an Android Activity with a seller uid string; both are fixed in the constructor and
 * returned as stored.
 */
package com.yy.mobile.plugin.main.events;

import android.app.Activity;

public class IOrderClient_openShopPagerActivity_EventArgs {

    /**
     * Holding this reference keeps the Activity reachable for as long as this object is.
     */
    private final Activity mActivity;
    private final String mSellerUid;

    public IOrderClient_openShopPagerActivity_EventArgs(Activity activity, String sellerUid) {
        this.mActivity = activity;
        this.mSellerUid = sellerUid;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public String getSellerUid() {
        return mSellerUid;
    }
}
