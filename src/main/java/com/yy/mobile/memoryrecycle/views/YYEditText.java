/*
 * An EditText subclass with no behavior of its own; its three constructors pass straight to
 * EditText's, covering code creation, inflation with attributes, and a default style attribute.
 */
package com.yy.mobile.memoryrecycle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's EditText, as layouts inflate it.
 */
public class YYEditText extends EditText {

    public YYEditText(Context context) {
        super(context);
    }

    public YYEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YYEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
