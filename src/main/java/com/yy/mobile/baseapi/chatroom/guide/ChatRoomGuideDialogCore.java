package com.yy.mobile.baseapi.chatroom.guide;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Single;

/**
 * The chat-room guide: the online rooms' hostesses from the ent service, and the guide screen that
 * shows them.
 */
public interface ChatRoomGuideDialogCore {

    /** At most size hostesses; a null size asks for all. */
    Single<RoomHostessInfo> reqRoomHostessList(Integer size);

    void showDialog(RoomHostessInfo hostessInfo, FragmentActivity activity);
}
