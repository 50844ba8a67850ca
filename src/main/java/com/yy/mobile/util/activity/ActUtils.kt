package com.yy.mobile.util.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Tells whether a context can still show UI: an Activity (or a context wrapping one) must be
 * neither finishing nor destroyed; any other non-null context is valid.
 */
object ActUtils {

    fun checkContextValid(context: Context?): Boolean {
        var c = context ?: return false
        while (c !is Activity && c is ContextWrapper) {
            c = c.baseContext ?: return true
        }
        return c !is Activity || (!c.isFinishing && !c.isDestroyed)
    }
}
