package com.yy.mobile.ui;

import com.yy.mobile.ui.widget.BaseFragment;

/**
 * The base of the fragments that other modules create and link into their screens (web views,
 * title bars, image viewers).
 */
public class BaseLinkFragment extends BaseFragment {
}
