package com.yy.mobile.ui.basicchanneltemplate.component.behavior;

/**
 * What the new-person guide page of a mobile live room asks of its owner.
 */
public interface MobileLiveNewPersonPageComponentBehavior {
}
