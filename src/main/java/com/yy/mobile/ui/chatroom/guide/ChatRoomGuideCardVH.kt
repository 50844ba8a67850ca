/*
 * View holder for one guide card, showing the hostess name and a center-cropped avatar loaded with
 * Glide. bind stores the hostess in currentData, and statistic reads it to send an event with the
 * hostess uid as "aid", so statistic sends nothing until bind has run. A click runs the adapter's
 * listener first and then sends the click statistic. Instances come only from from(), which
 * inflates the card layout without attaching it to the parent.
 */
package com.yy.mobile.ui.chatroom.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.baseapi.chatroom.guide.RoomHostess
import com.yy.mobile.util.log.MLog
import com.garvato.baseapi.R
import com.garvato.core.CoreFactory
import com.garvato.core.statistic.IHiidoStatisticCore

class ChatRoomGuideCardVH private constructor(rootView: View): RecyclerView.ViewHolder(rootView) {
    private val ivAvatar: ImageView = rootView.findViewById(R.id.iv_avatar)
    private val tvName: TextView = rootView.findViewById(R.id.tv_name)
    /**
     * Holds the last hostess bound; it is replaced on every rebind as holders are recycled.
     */
    private var currentData: RoomHostess? = null

    fun bind(data: RoomHostess, itemClickListener: (RoomHostess) -> Unit) {
        val color_gray = R.color.color_gray
        MLog.info(TAG, "Bind Card: $data")

        tvName.text = data.name
        Glide.with(itemView.context).load(data.img).apply(glideOption).into(ivAvatar)

        // The listener captures this call's data, so a recycled card acts on and reports the
        // hostess it currently shows.
        itemView.setOnClickListener {
            itemClickListener.invoke(data)
            statistic(GUIDE_CLICK_GOTO_CHATROOM_LABEL_ID)
        }
        currentData = data
    }

    /**
     * Declared after bind but initialized during construction, so it is ready before any bind. The
     * placeholder colour shows while the avatar loads.
     */
    private val glideOption = RequestOptions()
        .centerCrop()
        .placeholder(R.color.chatroom_guide_card_placeholder)

    fun statistic(labelId: String) {
        // Does nothing when no hostess has been bound yet.
        currentData?.apply {
            MLog.info(TAG, "statistic[$labelId], $name")
            val pro = Property()
            pro.putString("aid", uid.toString())
            CoreFactory.getCore<IHiidoStatisticCore>(IHiidoStatisticCore::class.java)
                .sendEventStatistic(EVENT_ID, labelId, pro)
        }
    }

    companion object {
        @JvmStatic
        fun from(parent: ViewGroup): ChatRoomGuideCardVH {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_room_guide_card, parent, false)
            return ChatRoomGuideCardVH(rootView)
        }
    }
}
