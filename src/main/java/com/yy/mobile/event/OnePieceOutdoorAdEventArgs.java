/*
 * Carries the LiveNavInfo and SubLiveNavItem for this event. The fields have no setters, so the
 * constructor's values, including nulls, are what the getters return.
 */
package com.yy.mobile.event;

import com.garvato.core.live.livenav.LiveNavInfo;
import com.garvato.core.live.livenav.SubLiveNavItem;

/**
 * Use：跳转到入场页面
 */
public class OnePieceOutdoorAdEventArgs {

    private LiveNavInfo navInfo;

    private SubLiveNavItem subNavItem;

    public OnePieceOutdoorAdEventArgs(LiveNavInfo navInfo, SubLiveNavItem subNavItem) {
        this.navInfo = navInfo;
        this.subNavItem = subNavItem;
    }

    public LiveNavInfo getNavInfo() {
        return navInfo;
    }

    public SubLiveNavItem getSubNavItem() {
        return subNavItem;
    }
}
