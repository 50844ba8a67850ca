/*
 * Shows the host cards in a horizontal RecyclerView that a PagerSnapHelper settles on one card at
 * a time. The host list comes lazily from ChatRoomGuideActivity.data. The go button clicks
 * whichever card is snapped, and settling on the last card joins a random host. Every join goes
 * through the activity-scoped ChatRoomGuideViewModel, whose callback records the room, joins the
 * channel and finishes the activity.
 */
package com.yy.mobile.ui.chatroom.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.yy.immersion.ImmersionBar
import com.yy.mobile.baseapi.chatroom.ChatRoomApi
import com.yy.mobile.baseapi.chatroom.guide.RoomHostess
import com.yy.mobile.plugin.homepage.ui.utils.ChannelUtils
import com.yy.mobile.ui.BaseFragmentKt
import com.yy.mobile.ui.utils.SingleToastUtil
import com.garvato.baseapi.R
import com.garvato.core.live.livedata.HomeToLiveInfo
import kotlin.random.Random

class ChatRoomGuideFragment : BaseFragmentKt() {
    private var rvContent: RecyclerView? = null
    private var viewManager: LinearLayoutManager? = null
    private val decoration = CardItemDecoration()
    /**
     * This is read on the first access, when the adapter is built, and falls back to an empty list
     * if the activity holds no data.
     */
    private val data: List<RoomHostess> by lazy { ChatRoomGuideActivity.data?.list ?: emptyList() }
    private lateinit var viewModel: ChatRoomGuideViewModel
    private lateinit var viewAdapter: ChatRoomGuideAdapter
    private val snapHelper = PagerSnapHelper()
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to the activity, so the adapter and this fragment share the
        // same instance.
        viewModel = ViewModelProvider(requireActivity()).get(ChatRoomGuideViewModel::class.java)
        viewAdapter = ChatRoomGuideAdapter(
                data, viewModel, requireContext()
        )
        val rootView = inflater.inflate(R.layout.dialog_chat_room_guide, container, false).apply {
            findViewById<View>(R.id.cv_go_chatroom).setOnClickListener(clickListener)
            findViewById<TextView>(R.id.tv_close).setOnClickListener(clickListener)
            viewManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvContent = findViewById<RecyclerView>(R.id.rv_content)
                    .apply {
                        layoutManager = viewManager
                        adapter = viewAdapter
                        addItemDecoration(decoration)
                    }
        }
        // The snap helper is attached after the layout manager is set, so findSnapView can report
        // the centered card.
        snapHelper.attachToRecyclerView(rvContent)
        rvContent?.addOnScrollListener(scrollListener)
        setImmersionStatus()
        return rootView
    }

    private val clickListener = View.OnClickListener {
        when (it.id) {
            // A click here forwards to the snapped card's own click handler, so the go button and
            // a tap on the card behave the same.
            R.id.cv_go_chatroom -> {
                // 跳频道
                snapHelper.findSnapView(viewManager)?.performClick()
            }
            R.id.tv_close -> {
                // 退出
                requireActivity().finish()
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Stops if there is no snapped child, for example when the list is empty.
                val targetView = snapHelper.findSnapView(viewManager) ?: return
                val targetItemIndex =
                        rvContent?.getChildAdapterPosition(targetView) ?: return
                val lastIndex = viewAdapter.itemCount - 1
                // This fires each time scrolling settles on the last card. With four cards,
                // settling on index 3 shows the toast and joins a random room.
                if (targetItemIndex == lastIndex) {
                    SingleToastUtil.showToast(R.string.chatroom_guide_auto_join)
                    goToChatRoomByRandom()
                }
            }
        }
    }


    // 设置沉浸式状态栏
    private fun setImmersionStatus() {
        ImmersionBar.with(requireActivity())
                .navigationBarEnable(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init()
    }

    private fun goToChatRoomByRandom() {
        // The upper bound is exclusive, so with 5 hosts the index is between 0 and 4.
        val index = Random.nextInt(0, data.size)
        val item = data[index]
        goToChatRoom(item)
    }

    private fun goToChatRoom(info: RoomHostess?) {
        // The callback may run after the view model has posted its work, which is why the existing
        // guard checks isAdded.
        viewModel.goToChatRoom(info) join@{ hostess: HomeToLiveInfo ->
            // The guide may have been closed before this callback runs.
            if (!isAdded) return@join
            // The chat-room ids are recorded before joining so that the channel join can use them.
            ChatRoomApi.getInstance().setChatRoomInfo(hostess.sid, hostess.ssid)
            ChannelUtils.joinChannel(
                    context, hostess, hashMapOf("chat_room_flag" to "1")
            )
            // The guide closes once the join has started.
            requireActivity().finish()
        }
    }


    companion object {
        fun newInstance() = ChatRoomGuideFragment()
    }
}
