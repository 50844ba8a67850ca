/*
 * Holds one web timer's configuration, parsed from JSON, together with its mutable status, count
 * and callbacks. The companion builds instances and renders per-timer JSON for the web side,
 * caching that object on the instance. The original input JSON is kept as saveToFileData and
 * mutated in place by setStartTimestamp and toSaveJSONObject. isSaveToFile reads the start
 * timestamp from that same object, so setStartTimestamp must run first; otherwise the start reads
 * as 0 and the check returns false.
 */
package com.garvato.core.webtimer

import com.yy.mobile.util.javascript.apiModule.INewJSCallback
import org.json.JSONObject

data class TimerInfo(
    val id: String,
    val periods: Long,
    val totalTimes: Long,
    var curTimes: Long,
    val onNotVideoStream: Int,
    val onLoginOut: Int,
    val saveToFileDuration: Long,

    var status: Int,

    var uid: Long,

    //originData
    val saveToFileData: JSONObject,

    var iNewJsCallBack: MutableList<INewJSCallback>?

) {
    companion object {
        const val STATE_START = 0

        const val STATE_PAUSE1 = 1
        const val STATE_PAUSE2 = 2
        const val STATE_PAUSE3 = 3
        const val STATE_PAUSE4 = 4//暂停

        const val TYPE_1 = 1
        const val TYPE_2 = 2

        const val KEY_STARY_TIMER = "start_timestamp"

        /**
         * Missing keys fall back to 0 or an empty string through optX, and data is stored by
         * reference, so later writes also change the caller's JSONObject.
         */
        fun createTimerInfo(data: JSONObject, state: Int, iNewJsCallBackList: MutableList<INewJSCallback>?): TimerInfo =
            TimerInfo(
                data.optString("id"),
                data.optLong("periods"),
                data.optLong("totalTimes"),
                data.optLong("curTimes"),

                data.optInt("onNotVideoStream"),
                data.optInt("onLoginOut"),
                data.optLong("saveToFileDuration"),

                state,
                data.optLong("uid"),

                data,
                iNewJsCallBackList
            )

        fun toWebJsonStr(id: String?, timerInfo: TimerInfo?): String {
            // Uses success code 0 and an empty message.
            return toWebJsonStr(id, timerInfo, 0, "")
        }

        fun toWebJsonStr(id: String?, timerInfo: TimerInfo?, code: Int, msg: String?): String {
            // With no timer, the code and msg arguments are ignored, and code and status are both
            // -1.
            if (timerInfo == null) {
                val retData = JSONObject()
                retData.put("code", -1)
                retData.put("msg","")
                retData.put("id", id)
                retData.put("status",-1)
                retData.put("periods", 0)
                retData.put("curTimes", 0)
                retData.put("totalTimes", 0)
                return retData.toString()
            }
            // Only the first call sets code, msg, id, periods and totalTimes, so later calls with
            // another code keep the first values.
            if (timerInfo.toWebData == null) {
                timerInfo.toWebData = JSONObject()
                timerInfo.toWebData?.put("code", code)
                timerInfo.toWebData?.put("msg", msg)
                timerInfo.toWebData?.put("id", id)
                timerInfo.toWebData?.put("periods", timerInfo.periods)
                timerInfo.toWebData?.put("totalTimes", timerInfo.totalTimes)
            }
            timerInfo.toWebData?.put("status", timerInfo.status)
            // Reports completed periods, not raw curTimes: curTimes 3500 with periods 1000 gives
            // 3. Zero periods gives 0.
            timerInfo.toWebData?.put("curTimes", if (timerInfo.periods != 0L) timerInfo.curTimes / timerInfo.periods else 0L)
            return timerInfo.toWebData.toString()
        }
    }

    /**
     * Declared outside the constructor, so it is excluded from equals, hashCode and copy; a copy
     * starts with null.
     */
    private var toWebData: JSONObject? = null

    // 需要存盘时记录开始时间
    fun setStartTimestamp(startTimestamp: Long) {
        if (saveToFileDuration > 0) {
            saveToFileData?.put(KEY_STARY_TIMER, startTimestamp)
        }
    }

    // 写入当前状态与次数后返回原始 saveToFileData
    fun toSaveJSONObject(): JSONObject {
        saveToFileData.put("state", status)
        saveToFileData.put("curTimes", curTimes)
        return saveToFileData
    }

    // saveToFileDuration 以分钟计，自开始时间起未超时则需要存盘
    fun isSaveToFile(): Boolean {
        if (saveToFileDuration <= 0) return false
        // Elapsed minutes use integer division: with a duration of 30, 29.9 minutes counts as 29
        // and gives true, while 30 minutes gives false.
        return saveToFileDuration > (System.currentTimeMillis() - saveToFileData.optLong(KEY_STARY_TIMER)) / 60000
    }

}
