package com.yy.mobile.ui;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of the module's Kotlin screens.
 */
public class BaseActivityKt extends FragmentActivity {
}
