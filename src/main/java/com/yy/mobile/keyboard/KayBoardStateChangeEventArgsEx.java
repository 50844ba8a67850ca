/*
 * Event payload for a keyboard state change: a boolean switch flag and a keyboard height in
 * pixels, both final and set only by the constructor.
 */
package com.yy.mobile.keyboard;

public final class KayBoardStateChangeEventArgsEx {
    private final boolean mOpenSwitch;
    private final int keyboardHeightInPx;

    public KayBoardStateChangeEventArgsEx(boolean openSwitch, int keyboardHeightInPx) {
        this.mOpenSwitch = openSwitch;
        this.keyboardHeightInPx = keyboardHeightInPx;
    }

    public boolean getOpenSwitch() {
        return mOpenSwitch;
    }

    public int getKeyboardHeightInPx() {
        return keyboardHeightInPx;
    }
}
