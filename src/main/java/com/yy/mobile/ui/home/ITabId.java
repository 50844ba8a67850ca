package com.yy.mobile.ui.home;

/**
 * Names a home tab and the fragment class that shows it.
 */
public interface ITabId {
    Class<?> getFragment();
}
