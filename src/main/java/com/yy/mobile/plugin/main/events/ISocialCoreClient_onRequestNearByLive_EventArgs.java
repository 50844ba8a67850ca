/*
 * Carries a list of ItemTypeData rows and an isLast flag, both fixed at construction. The list
 * reference is shared with the sender, not copied.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.ui.common.baselist.ItemTypeData;

import java.util.List;

public final class ISocialCoreClient_onRequestNearByLive_EventArgs {
    private final List<ItemTypeData> mData;
    private final boolean mIsLast;

    public ISocialCoreClient_onRequestNearByLive_EventArgs(List<ItemTypeData> data, boolean isLast){
        mData = data;
        mIsLast = isLast;
    }

    public List<ItemTypeData> getData() {
        return mData;
    }

    public boolean getIsLast() {
        return mIsLast;
    }
}
