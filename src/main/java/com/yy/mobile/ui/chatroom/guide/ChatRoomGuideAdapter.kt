/*
 * Binds a fixed list of hostesses to guide cards. Tapping a card asks the view model to resolve
 * channel data; the callback then stores the chat room info, joins the channel with chat_room_flag
 * set to "1", and closes the hosting activity. An exposure statistic is sent each time a card
 * attaches to the window, so a card scrolled back into view reports again.
 */
package com.yy.mobile.ui.chatroom.guide

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yy.mobile.baseapi.chatroom.ChatRoomApi
import com.yy.mobile.baseapi.chatroom.guide.RoomHostess
import com.yy.mobile.plugin.homepage.ui.utils.ChannelUtils
import com.yy.mobile.util.log.MLog
import com.garvato.core.live.livedata.HomeToLiveInfo

class ChatRoomGuideAdapter(
        private val dataSet: List<RoomHostess>,
        private val viewModel: ChatRoomGuideViewModel,
        private val context: Context
) : RecyclerView.Adapter<ChatRoomGuideCardVH>() {

    override fun onViewAttachedToWindow(holder: ChatRoomGuideCardVH) {
        // statistic reports the hostess most recently bound to this holder.
        holder.statistic(GUIDE_EXPOSE_LABEL_ID)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRoomGuideCardVH {
        return ChatRoomGuideCardVH.from(parent)
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: ChatRoomGuideCardVH, position: Int) {
        // Binding errors, such as an index no longer in the list, are swallowed, and the card
        // keeps its previous content.
        kotlin.runCatching {
            holder.bind(dataSet[position], itemClickListener)
        }
    }

    /**
     * Built once per adapter and shared by every card. The trailing Unit gives the lambda the
     * (RoomHostess) -> Unit type that bind expects.
     */
    private val itemClickListener = { hostess: RoomHostess ->
        viewModel.goToChatRoom(hostess) { data: HomeToLiveInfo ->
            val anchorId = data.sid
            val yyid = data.ssid
            ChatRoomApi.getInstance().setChatRoomInfo(anchorId, yyid)
            val map = HashMap<String, String>()
            map["chat_room_flag"] = "1"
            ChannelUtils.joinChannel(context, data, map)
            // Only an Activity can be finished; with any other context the guide stays open and
            // only an error is logged.
            if (context is Activity) {
                context.finish()
            } else {
                MLog.error(
                        "ChatRoomGuideDialog",
                        "Cannot finishChatRoomGuide, cause context is not Activity." + " " + context::class.java.simpleName
                )
            }
        }

        Unit
    }
}
