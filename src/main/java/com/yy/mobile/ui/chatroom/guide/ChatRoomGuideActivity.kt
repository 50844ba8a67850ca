/*
 * Hosts the chat room guide screen and adds its fragment on first creation. On Android P and later
 * it also handles a missing container view: it restarts once and then gives up on the second
 * occurrence.
 */
package com.yy.mobile.ui.chatroom.guide

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.yy.mobile.baseapi.chatroom.guide.RoomHostessInfo
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.util.log.MLog
import com.garvato.baseapi.R

class ChatRoomGuideActivity : BaseActivityKt() {
    companion object {
        var data: RoomHostessInfo? = null

        private const val TAG = "ChatRoomGuideActivity"

        /**
         * Lives in the companion object, so the count survives the restarted instance and applies
         * to the whole process; it is never reset.
         */
        private var crashCount = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chat_room_guide_activity)
        checkCrash()
        // Skipped on recreation because the fragment manager restores the earlier fragment itself.
        // commitNow adds the fragment synchronously before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, ChatRoomGuideFragment.newInstance())
                .commitNow()
        }
    }


    private fun checkCrash() {
        /*
         * 容器视图缺失时：第一次重启本页面，第二次直接关闭
         */
        val view = findViewById<View>(R.id.container)
        if (view == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MLog.error(TAG, "installDecor error . view not found  crash....")
            if (crashCount >= 1) {
                MLog.info(TAG, "second crash leave ChatRoomGuideActivity")
                finish()
            } else {
                MLog.info(TAG, "first crash restart ChatRoomGuideActivity")
                finish()
                val instance = BasicConfig.getInstance()
                startActivity(Intent(instance.getAppContext(), ChatRoomGuideActivity::class.java))
            }
            // Incremented after either branch, so a restarted instance that still lacks the view
            // sees a count of 1 and finishes for good.
            ++crashCount
        }
    }
}
