/*
 * Event payload for a keyboard-show request, bundling a tag, a numeric keyboard type, a keyboard
 * value and a placeholder into public mutable fields.
 */
package com.yy.mobile.keyboard;

public final class RN_ShowKayBoardEventArgs {
    public String tag;
    public int keyboardType;
    public String keyboardValue;
    public String placeholder;

    public RN_ShowKayBoardEventArgs(String tag,int keyboardType, String keyboardValue, String placeholder) {
        this.tag = tag;
        this.keyboardType = keyboardType;
        this.keyboardValue = keyboardValue;
        this.placeholder = placeholder;
    }
}
