/*
 * Event payload for a new unread message. The unread count, text and nickname are fixed by the
 * constructor, while the dummy flag, buddy ID and icon URL are changed through setters and stay
 * false, 0 and an empty string if their setters are never called.
 */
package com.garvato.core.im.event;

public final class NewUnreadMessageEventArgs {

    private boolean mIsDummyFlag = false;
    private long mBuddyId = 0;
    private String mIconUrl = "";
    private final int mCurrentUnreadCount;
    private final String mMsgText;
    private final String mNickName;

    /**
     * No value is checked, so a null text or nickname is stored and returned as is.
     */
    public NewUnreadMessageEventArgs(int currentUnreadCount, final String msgText, final String nickName) {
        mCurrentUnreadCount = currentUnreadCount;
        mMsgText = msgText;
        mNickName = nickName;
    }

    public void setDummyFlag(final boolean bIsDummy) {
        mIsDummyFlag = bIsDummy;
    }

    public boolean isDummyFlag() {
        return mIsDummyFlag;
    }

    public void setBuddyId(final long buddy) {
        mBuddyId = buddy;
    }

    public long getBuddyId() {
        return mBuddyId;
    }


    public void setIconUrl(final String url) {
        mIconUrl = url;
    }

    public String getIconUrl() {
        return mIconUrl;
    }


    public int getCurrentUnreadCount() {
        return mCurrentUnreadCount;
    }

    public String getMsgText() {
        return mMsgText;
    }

    public String getNickName() {
        return mNickName;
    }
}
