// Stand-in for the athena SDK's FP helper (outside code): hands on to the app's FP.
package tv.athena.util;

import java.util.Collection;

public class FP {

    public static boolean empty(CharSequence s) {
        return com.yy.mobile.util.FP.empty(s);
    }

    public static boolean empty(Collection<?> c) {
        return com.yy.mobile.util.FP.empty(c);
    }
}
