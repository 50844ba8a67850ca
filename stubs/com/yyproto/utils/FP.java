// Stand-in for the protocol SDK's FP helper (outside code): hands on to the app's FP.
package com.yyproto.utils;

import java.util.Collection;

public class FP {

    public static boolean empty(CharSequence s) {
        return com.yy.mobile.util.FP.empty(s);
    }

    public static boolean empty(Collection<?> c) {
        return com.yy.mobile.util.FP.empty(c);
    }
}
