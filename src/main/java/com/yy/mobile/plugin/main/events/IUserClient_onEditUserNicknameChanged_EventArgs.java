/*
 * Wraps a nickname string. The field is not final, but nothing in the class changes it after
 * construction.
 */
package com.yy.mobile.plugin.main.events;

public final class IUserClient_onEditUserNicknameChanged_EventArgs {

    private String nickname;

    public IUserClient_onEditUserNicknameChanged_EventArgs(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }


}
