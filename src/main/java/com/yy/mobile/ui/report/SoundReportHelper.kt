/*
 * Collects which other users spoke recently in a voice channel and turns them into one string of
 * audio-record download links for a report. onJoinChannel and onLeaveChannel switch capture and
 * render volume display on or off and clear the stored speakers. getRecordUrl takes a fresh
 * snapshot of AudioSpeakerManager's speakers, drops entries older than TIME_TO_RECORD_SPEAKER and
 * the current user, and joins one link per remaining uid. A single shared instance is exposed
 * through the companion object.
 */
package com.yy.mobile.ui.report

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.sdkwrapper.YCloudBizBridge
import com.yy.mobile.sdkwrapper.flowmanagement.api.audio.AudioManager
import com.yy.mobile.sdkwrapper.flowmanagement.api.audio.AudioSpeakerManager
import com.yy.mobile.util.log.MLog

class SoundReportHelper private constructor() {
    // 最近TIME_TO_RECORD_SPEAKER毫秒内的发言人
    private var mSpeakerList: MutableMap<Long, Long> = HashMap<Long, Long>()

    fun onJoinChannel() {
        MLog.info(TAG, "startRecord")
        mSpeakerList.clear() // 清除上次录音记录

        // 开启音频音量采集开关
        YCloudBizBridge.instance().getYCloudMicManager()?.enableCaptureVolumeDisplay(true)
        // 开启用户音量输出开关
        AudioManager.getInstance().enableRenderVolumeDisplay(true)


    }

    fun onLeaveChannel() {
        MLog.info(TAG, "stopRecord")
        mSpeakerList.clear() // 清除上次录音记录

        // 关闭音频音量采集开关
        YCloudBizBridge.instance().getYCloudMicManager()?.enableCaptureVolumeDisplay(false)
        // 关闭用户音量输出开关
        AudioManager.getInstance().enableRenderVolumeDisplay(false)
    }

    fun getRecordUrl(): String {
        // The copy lets filterSpeakers remove entries without touching the manager's map, and a
        // LinkedHashMap keeps the source's iteration order for the output.
        mSpeakerList = LinkedHashMap(AudioSpeakerManager.getInstance().speakers)
        MLog.info(TAG, "before size=" + mSpeakerList.size)
        filterSpeakers()
        var recordUrl = ""
        // Example: if uids 11 and 22 remain, the result is
        // VOICE_RECORD_URL+"11"+"@"+VOICE_RECORD_URL+"22". If none remain, it is an empty string.
        if (mSpeakerList.keys.isNotEmpty()) {
            for ((index, uid) in mSpeakerList.keys.withIndex()) {
                recordUrl += if (0 == index) {
                    VOICE_RECORD_URL + uid
                } else {
                    "$DELIMITER$VOICE_RECORD_URL$uid"
                }
            }
        }
        MLog.info(TAG, "recordUrl: $recordUrl")
        return recordUrl
    }

    private fun filterSpeakers() {
        val iterator = mSpeakerList.values.iterator()
        while (iterator.hasNext()) {
            // 删除TIME_TO_RECORD_SPEAKER毫秒前发言的listener
            if (iterator.next() <= System.currentTimeMillis() - TIME_TO_RECORD_SPEAKER) {
                iterator.remove()
            }
        }
        // 删除自己
        mSpeakerList.remove(LoginUtil.getUid())
        for ((key, value) in mSpeakerList) {
            MLog.debug(TAG, "uid: $key, time: $value")
        }
    }

    companion object {
        private const val TAG = "SoundReportHelper"
        val instance = SoundReportHelper()
        private const val TIME_TO_RECORD_SPEAKER = 20000L
        private const val VOICE_RECORD_URL = "http://audiosnapshot.yy.com/report_download?uid="
        private const val DELIMITER = "@"
    }
}
