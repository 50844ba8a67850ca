/*
 * Event payload pairing a tab alias string with a show flag; both are final and set once in the
 * constructor.
 */
package com.yy.mobile.plugin.main.events;

public final class IDiscoveryRedDotClient_notifyTabRedDot_EventArgs {

    private final String mTabAlias;

    private final boolean mIsShow;

    public IDiscoveryRedDotClient_notifyTabRedDot_EventArgs(String tabAlias, boolean isShow) {
        this.mTabAlias = tabAlias;
        this.mIsShow = isShow;
    }

    public String getTabAlias() {
        return mTabAlias;
    }

    public boolean getIsShow() {
        return mIsShow;
    }
}
