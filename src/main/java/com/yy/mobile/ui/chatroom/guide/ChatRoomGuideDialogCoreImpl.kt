/*
 * Fetches the list of online chat-room hosts from the server and opens the guide screen that shows
 * them. reqRoomHostessList builds a QueryOnlineRoomReq, sends it through sendEntRequest and
 * converts the response with handleQueryOnlineRoomRsp into a RoomHostessInfo. showDialog passes
 * that info to ChatRoomGuideActivity through its shared static data field, not through intent
 * extras, and then starts the activity.
 */
package com.yy.mobile.ui.chatroom.guide

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.ent.chatroom.center.domain.pb.nano.ChatRoomCenter.QueryOnlineRoomReq
import com.yy.ent.chatroom.center.domain.pb.nano.ChatRoomCenter.QueryOnlineRoomRsp
import com.yy.mobile.baseapi.chatroom.guide.ChatRoomGuideDialogCore
import com.yy.mobile.baseapi.chatroom.guide.RoomHostess
import com.yy.mobile.baseapi.chatroom.guide.RoomHostessInfo
import com.yy.mobile.util.activity.ActUtils
import com.yy.mobile.util.log.MLog
import com.garvato.core.AbstractBaseCore
import io.reactivex.Single

@DartsRegister(dependent = ChatRoomGuideDialogCore::class)
class ChatRoomGuideDialogCoreImpl : AbstractBaseCore(), ChatRoomGuideDialogCore {
    override fun reqRoomHostessList(size: Int?): Single<RoomHostessInfo> {
        val req = QueryOnlineRoomReq()
        // A null size is sent as 0.
        req.size = size ?: 0
        // firstOrError keeps only the first converted response, and the Single fails if the stream
        // completes without emitting one.
        return sendEntRequest(
                QueryOnlineRoomRsp::class.java, req
        ).map(handleQueryOnlineRoomRsp).firstOrError()
    }

    override fun showDialog(hostessInfo: RoomHostessInfo, activity: FragmentActivity?) {
        MLog.info("ChatRoomGuideDialog", "showDialog")
        if (ActUtils.checkContextValid(activity)) {
            val intent = Intent(activity, ChatRoomGuideActivity::class.java)
            // The field must be set before startActivity, because the guide fragment reads it
            // lazily once its view is created.
            ChatRoomGuideActivity.data = hostessInfo
            activity?.startActivity(intent)
        }
    }

    /**
     * Logs the result code, the host count and the limit, then builds the RoomHostessInfo that the
     * caller receives.
     */
    private val handleQueryOnlineRoomRsp: (QueryOnlineRoomRsp) -> RoomHostessInfo = { rsp ->
        val result = rsp.result
        val datas = rsp.roomHostess
        MLog.info("ChatRoomGuideDialog", "reqRoomHostessList【code: ${result.code}, datasSize:${datas.size}, limitShow: ${rsp.num},msg: ${result.message}】")
        when (result.code) {
            // Only result code 0 turns the hosts into RoomHostess items with rsp.num; any other
            // code gives an empty list with a num of -1.
            0 -> RoomHostessInfo(
                    datas.map {
                        RoomHostess(it.name, it.uid, it.img, it.sid, it.ssid, it.asid)
                    },
                    rsp.num
            )
            else -> RoomHostessInfo(emptyList(), -1)
        }
    }
}
