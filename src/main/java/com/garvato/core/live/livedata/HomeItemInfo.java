package com.garvato.core.live.livedata;

/**
 * An item of the home page's live lists, as ILivePluginCore.sendStatistic takes it.
 */
public class HomeItemInfo {
}
