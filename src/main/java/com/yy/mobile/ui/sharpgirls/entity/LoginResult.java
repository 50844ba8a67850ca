/*
 * Plain data holder with a single public integer result field.
 */
package com.yy.mobile.ui.sharpgirls.entity;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LoginResult {

    public int result;

}
