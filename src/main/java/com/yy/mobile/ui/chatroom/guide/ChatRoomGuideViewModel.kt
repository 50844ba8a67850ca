/*
 * Turns a selected RoomHostess into HomeToLiveInfo on work posted to HpInitManager, then hands it
 * to the caller's callback. A null host returns at once and never calls the callback.
 */
package com.yy.mobile.ui.chatroom.guide

import androidx.lifecycle.ViewModel
import com.yy.mobile.baseapi.chatroom.guide.RoomHostess
import com.yy.mobile.init.HpInitManager
import com.yy.mobile.util.log.MLog
import com.garvato.core.live.livedata.HomeToLiveInfo

class ChatRoomGuideViewModel : ViewModel() {
    fun goToChatRoom(info: RoomHostess?, action: (HomeToLiveInfo) -> Unit ) {
        info ?: return
        HpInitManager.post(
                Runnable {
                    MLog.info("ChatRoomGuideDialog", "goToChatRoom: ${info.name}, ${info.sid}")
                    // Builds the live info from the host's sid and ssid and attaches the host uid
                    // as the anchor uid.
                    val hostess = HomeToLiveInfo.Builder(info.sid, info.ssid)
                            .from(1)
                            .anchorUid(info.uid).create()
                    action(hostess)
                }, true, true
        )

    }
}
