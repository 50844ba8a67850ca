/*
 * Pairs a LiveNavInfo with a SubLiveNavItem for an event. With no setters, both are set only in
 * the constructor and returned as the same references.
 */
package com.yy.mobile.event;

import com.garvato.core.live.livenav.LiveNavInfo;
import com.garvato.core.live.livenav.SubLiveNavItem;

public class LivingSubNavCreatedEventArgs {

    private LiveNavInfo navInfo;

    private SubLiveNavItem subNavItem;

    public LivingSubNavCreatedEventArgs(LiveNavInfo navInfo, SubLiveNavItem subNavItem) {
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
