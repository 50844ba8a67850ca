/*
 * Immutable event payload that carries the EntError returned for a group-info request.
 */
package com.yy.mobile.plugin.main.events

import com.garvato.core.ent.EntError

data class ITrueLoveClient_onPGetTLoveGroupInfoError_EventArgs (
    /**
    *错误信息
    */
    val entError: EntError
)
