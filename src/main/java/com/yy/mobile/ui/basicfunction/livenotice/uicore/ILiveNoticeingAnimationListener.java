package com.yy.mobile.ui.basicfunction.livenotice.uicore;

/**
 * Listens to the live-notice animation.
 */
public interface ILiveNoticeingAnimationListener {
}
