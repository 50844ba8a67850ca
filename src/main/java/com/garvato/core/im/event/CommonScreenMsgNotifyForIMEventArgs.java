/*
 * Immutable event payload carrying a message, the sender's uid and nickname, each set once by the
 * constructor and returned as is.
 */
package com.garvato.core.im.event;

public class CommonScreenMsgNotifyForIMEventArgs {

    private final String message;
    private final long uid;
    private final String nickName;

    public CommonScreenMsgNotifyForIMEventArgs(String message, long uid, String nickName) {
        this.message = message;
        this.uid = uid;
        this.nickName = nickName;
    }

    public String getMessage() {
        return message;
    }

    public long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }
}
