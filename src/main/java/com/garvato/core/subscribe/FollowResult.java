/*
 * Plain holder for a follow outcome: an int result code and an error string.
 */
package com.garvato.core.subscribe;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class FollowResult {
    public int result;
    public String error;
}
