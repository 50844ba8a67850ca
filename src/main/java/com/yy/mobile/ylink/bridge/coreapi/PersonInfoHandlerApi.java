/*
 * Declares abstract user lookups by id that report back through listener interfaces, one
 * delivering UserInfo and one EntUserInfo. One overload also takes a DialogManager and a hasDialog
 * flag.
 */
package com.yy.mobile.ylink.bridge.coreapi;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogManager;
import com.garvato.core.profile.EntUserInfo;
import com.garvato.core.user.UserInfo;

/**
 * 提供用户信息
 */
public abstract class PersonInfoHandlerApi extends BaseApi {

    public abstract void requestUserInfo(long userId, UserInfoListener listener);
    public abstract void requestEntUserInfo(long userId, EntInfoListener listener);
    public abstract void requestEntUserInfo(DialogManager dialogManager, boolean hasDialog, long userId, EntInfoListener listener);

    public interface UserInfoListener {
        void onRetrieve(UserInfo info);
    }

    public interface EntInfoListener {
        void onRetrieve(EntUserInfo info);
    }
}
