/*
 * Declares abstract factories that return Fragment instances: a new person page built from a
 * component behavior, and pages keyed by uid.
 */
package com.yy.mobile.ylink.bridge.coreapi;

import androidx.fragment.app.Fragment;

import com.yy.mobile.ui.basicchanneltemplate.component.behavior.MobileLiveNewPersonPageComponentBehavior;

public abstract class IGetClientFragmentApi extends BaseApi {
    /**
     * 获取新人引导页Fragment
     */
    public abstract Fragment getNewPersonPageFragmentInstance(MobileLiveNewPersonPageComponentBehavior behavior);

    /**
     * 获取个人名片Fragment
     */
    public abstract Fragment getAnchorDocumentFragment(long uid);

    /**
     * 获取动态相册Fragment
     */
    public abstract Fragment getAnchorWorksFragment(long uid);


    /**
     * Variant that also passes an isGroup flag.
     */
    public abstract Fragment getAnchorWorksFragment(long uid, boolean isGroup);
}
