package com.yy.mobile.bizmodel.login;

import com.yy.mobile.model.store.HostStore;

/**
 * The signed-in user, read from the host store's current account.
 */
public class LoginUtil {

    /**
     * The current account's uid; 0 when nobody is signed in.
     */
    public static long getUid() {
        Account account = HostStore.INSTANCE.getState().getCurrentAccount();
        return account == null ? 0 : account.userId;
    }

    public static boolean isLogined() {
        return getUid() != 0;
    }
}
