/*
 * Immutable event payload that wraps a single DownLoadResult.
 */
package com.yy.mobile.plugin.main.events

import com.garvato.core.download.DownLoadResult

data class IDownLoadClient_onDownLoadResult_EventArgs (
    /**
    *下载结果
    */
    val downLoadResult: DownLoadResult
)
