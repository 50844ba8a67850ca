/*
 * Event payload pairing a tag with a keyboard value, held in public mutable fields set by the
 * constructor.
 */
package com.yy.mobile.keyboard;

public final class RN_ShowKayBoardForResultEventArgs {

    public String tag;
    public String keyboardValue;

    public RN_ShowKayBoardForResultEventArgs(String tag, String keyboardValue) {
        this.tag = tag;
        this.keyboardValue = keyboardValue;
    }
}
