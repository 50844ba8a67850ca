package com.garvato.core.user;

import com.garvato.core.IBaseCore;

import io.reactivex.Maybe;

/**
 * The host's users: the signed-in user and the profiles it has fetched.
 */
public interface IUserCore extends IBaseCore {

    UserInfo getCacheLoginUserInfo();

    UserInfo getCacheUserInfoByUid(long uid);

    Maybe<UserInfo> requestDetailUserInfo(long uid);
}
