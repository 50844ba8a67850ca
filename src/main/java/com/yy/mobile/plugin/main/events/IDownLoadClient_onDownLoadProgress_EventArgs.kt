/*
 * Immutable download progress snapshot: the amount downloaded so far and the total, both Long.
 */
package com.yy.mobile.plugin.main.events

data class IDownLoadClient_onDownLoadProgress_EventArgs (
    /**
    *当前下载的数据
    */
    val progress:Long,

    /**
    *下载总数
    */
    val total:Long
)
