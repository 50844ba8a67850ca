/*
 * Immutable response payload for a medal config query: result code, medal version, medal URL and
 * an extension map.
 */
package com.yy.mobile.plugin.main.events

data class ICavalierClient_onPQueryMedalConfigRsp_EventArgs (
    /**
    *结果码
    */
    val result:Int,

    /**
    *勋章版本
    */
    val medalVersion:String,

    /**
    *勋章URL
    */
    val medalUrl:String,

    /**
    *扩展字段
    */
    val extendInfo:Map<String, String>
)
