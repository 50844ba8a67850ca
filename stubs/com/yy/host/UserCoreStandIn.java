// Host stand-in (the host hands this core in): the users that the host knows, held in memory.
package com.yy.host;

import com.garvato.core.user.IUserCore;
import com.garvato.core.user.UserInfo;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Maybe;

public class UserCoreStandIn implements IUserCore {

    private final Map<Long, UserInfo> mUsers = new ConcurrentHashMap<>();

    /** The host learns a user's profile. */
    public void putUser(UserInfo info) {
        mUsers.put(info.userId, info);
    }

    @Override
    public UserInfo getCacheLoginUserInfo() {
        return mUsers.get(LoginUtil.getUid());
    }

    @Override
    public UserInfo getCacheUserInfoByUid(long uid) {
        return mUsers.get(uid);
    }

    @Override
    public Maybe<UserInfo> requestDetailUserInfo(long uid) {
        UserInfo info = mUsers.get(uid);
        if (info == null) {
            return Maybe.empty();
        }
        RxBus.getDefault().post(new IUserClient_onRequestDetailUserInfo_EventArgs(uid, info, false, null));
        return Maybe.just(info);
    }
}
