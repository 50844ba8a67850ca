package com.garvato.core.live.livenav;

/**
 * A second-level navigation item of a live tab.
 */
public class SubLiveNavItem {
}
