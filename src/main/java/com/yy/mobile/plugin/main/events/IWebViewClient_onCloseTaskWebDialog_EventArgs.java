package com.yy.mobile.plugin.main.events;

/**
 * Asks the open task web dialog to close; the type alone carries the meaning.
 */
public final class IWebViewClient_onCloseTaskWebDialog_EventArgs {
}
