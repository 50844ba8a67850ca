package com.yy.mobile.bizmodel.login;

/**
 * The host's sign-in model, held in HostState as it is handed in.
 */
public class LoginModel {
}
