package com.yy.mobile.ui.basicchanneltemplate.component;

/**
 * A popup component of the channel template; BasePopupComponent holds its behaviour.
 */
public class PopupComponent extends BasePopupComponent {
}
