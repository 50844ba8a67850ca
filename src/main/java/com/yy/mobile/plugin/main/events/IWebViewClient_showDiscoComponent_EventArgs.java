/*
 * Wraps one public boolean that the constructor sets and any holder can later change.
 */
package com.yy.mobile.plugin.main.events;

public final class IWebViewClient_showDiscoComponent_EventArgs {

    public boolean isOpenDisco;

    public IWebViewClient_showDiscoComponent_EventArgs(boolean isOpenDisco) {
        this.isOpenDisco = isOpenDisco;
    }
}
