package com.yy.mobile.login;

/**
 * Where a login dialog was opened from.
 */
public enum LoginEntranceType {
}
