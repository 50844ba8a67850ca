package com.yy.mobile.bizmodel.login;

import com.garvato.core.user.UserInfo;

/**
 * A signed-in account as the stores hold it; immutable, changed through a Builder copy.
 */
public final class Account {

    public final long userId;
    public final UserInfo.OnlineState onlineState;

    private Account(Builder builder) {
        userId = builder.mUserId;
        onlineState = builder.mOnlineState;
    }

    public static final class Builder {

        private long mUserId;
        private UserInfo.OnlineState mOnlineState;

        /**
         * Copies the given account's fields; null starts from an empty account.
         */
        public Builder(Account account) {
            if (account != null) {
                mUserId = account.userId;
                mOnlineState = account.onlineState;
            }
        }

        public Builder setUserId(long userId) {
            mUserId = userId;
            return this;
        }

        public Builder setOnlineState(UserInfo.OnlineState onlineState) {
            mOnlineState = onlineState;
            return this;
        }

        public Account build() {
            return new Account(this);
        }
    }
}
