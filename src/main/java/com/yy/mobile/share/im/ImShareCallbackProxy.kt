/*
 * Holds a single process-wide share callback. Each success or cancel notification invokes it at
 * most once and then clears it, so later notifications do nothing until a new callback is set.
 */
package com.yy.mobile.share.im

import com.yy.mobile.share.ImShareCallback

object ImShareCallbackProxy {

    private var mCallback: ImShareCallback? = null

    fun setImShareCallback(pCallback: ImShareCallback?) {
        mCallback = pCallback
    }

    fun onShareSuccess() {
        mCallback?.onSuccess()
        mCallback = null
    }

    fun onShareCancel() {
        mCallback?.onCancel()
        mCallback = null
    }
}
