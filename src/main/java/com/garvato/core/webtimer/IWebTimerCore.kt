/*
 * Declares a timer service for web JavaScript callers: setTimer takes a JSON configuration and a
 * callback, while the id-based methods return strings.
 */
package com.garvato.core.webtimer

import com.yy.mobile.util.javascript.apiModule.INewJSCallback
import com.garvato.core.IBaseCore
import org.json.JSONObject

interface IWebTimerCore : IBaseCore {
    fun setTimer(data: JSONObject, callback: INewJSCallback)
    fun getTimer(id: String?): String
    fun pauseTimer(id: String?): String
    fun destoryTimer(id: String?): String
    fun destroyWeb(id: String, callback: INewJSCallback?);
}
