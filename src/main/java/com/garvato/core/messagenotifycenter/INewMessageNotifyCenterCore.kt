/*
 * Core contract for requesting the message list of a given uid.
 */
package com.garvato.core.messagenotifycenter

import com.garvato.core.IBaseCore

interface INewMessageNotifyCenterCore : IBaseCore {

    fun requestMessageList(uid: Long)
}
