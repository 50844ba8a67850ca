package com.yy.mobile.ui;

import androidx.fragment.app.Fragment;

/**
 * The base of the module's Kotlin fragments.
 */
public class BaseFragmentKt extends Fragment {
}
