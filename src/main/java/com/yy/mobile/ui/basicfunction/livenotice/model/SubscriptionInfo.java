package com.yy.mobile.ui.basicfunction.livenotice.model;

/**
 * A live notice of a subscribed anchor.
 */
public class SubscriptionInfo {
}
