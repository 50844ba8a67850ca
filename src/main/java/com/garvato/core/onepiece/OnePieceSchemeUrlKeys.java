/*
 * Holds scheme key names: two outdoor-ad keys for nav and sub-nav, and a uid key shared across
 * screens.
 */
package com.garvato.core.onepiece;

public class OnePieceSchemeUrlKeys {

    public static final String OUTDOOR_AD_FRAGMENT_LIVENAVINFO_NAV = "nav";
    public static final String OUTDOOR_AD_FRAGMENT_SUBLIVENAVINFO_SUB_NAV = "sub_nav";
    //公用的
    public static final String SUBSCRIBED_SHOP_FRAGMENT_LONG_UID = "uid";
}
