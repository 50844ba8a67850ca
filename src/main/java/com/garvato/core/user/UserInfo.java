package com.garvato.core.user;

/**
 * A user's profile, as the host's user core gives it.
 */
public class UserInfo {

    public enum OnlineState {
        Online,
        Invisible,
        Offline
    }

    public long userId;
    public String nickName;
    /** The display name that the user chose for channels; preferred over nickName when set. */
    public String reserve1;
    public String iconUrl_100_100;
}
