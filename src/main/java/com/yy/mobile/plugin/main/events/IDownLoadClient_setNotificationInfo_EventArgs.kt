/*
 * Immutable payload that pairs one DownLoadFileInfo with the number of files still remaining.
 */
package com.yy.mobile.plugin.main.events

import com.garvato.core.download.DownLoadFileInfo

data class IDownLoadClient_setNotificationInfo_EventArgs (
    /**
    *下载文件信息
    */
    val downLoadFileInfo: DownLoadFileInfo,

    /**
    *文件剩余数量
    */
    val remainFileNums:Int
)
