/*
 * Contract for a first-recharge banner: init attaches it to an activity and a target container
 * with a source code; the other methods request a recharge, hide it and release it.
 */
package com.yy.mobile.ui.firstrecharge.core;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

public interface IFirstRechargeBanner {

    /**
     * 初始化
     */
    void init(FragmentActivity activity, ViewGroup target, int from);

    void rechargeRequest();

    void hideBannner();

    void onDestroy();

}
