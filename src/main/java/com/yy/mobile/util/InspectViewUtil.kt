/*
 * Provides debugging logs for views. printViewLog walks a view tree depth first, logging each
 * child with its index and id before descending into it. printViewIdLog logs one id and whether it
 * is View.NO_ID. The tag argument is appended after "@" in the log tag.
 */
package com.yy.mobile.util

import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes

import com.yy.mobile.util.log.MLog

import kotlin.jvm.JvmOverloads

object InspectViewUtil {

    private const val TAG = "InspectViewUtil"

    /**
     * 开发调试用，递归打印子控件
     */
    @JvmOverloads
    fun printViewLog(view: View?, tag: String = "") {
        view?.let {
            if (it is ViewGroup) {
                val childCount = it.childCount
                for (i in 0 until childCount) {
                    val childAt = it.getChildAt(i)
                    MLog.info(
                        "$TAG@$tag",
                        "%s child %d -> %s, id: %d",
                        it,
                        i,
                        childAt,
                        childAt.id
                    )
                    // Recursing right after each log line puts a child's descendants ahead of its
                    // next sibling in the output.
                    printViewLog(childAt, tag)
                }
                // Only an empty ViewGroup reaches this message.
                if (it.childCount == 0) {
                    MLog.info("$TAG@$tag", "%s has no child view", it)
                }
            } else {
                // A view that is not a ViewGroup is a leaf and ends the recursion.
                MLog.info("$TAG@$tag", "view is %s, id: %d ", view, it.id)
            }
        } ?: MLog.info("$TAG@$tag", "view is null")
    }

    /**
     * 开发调试用，打印控件id
     */
    @JvmOverloads
    fun printViewIdLog(viewName: String, @IdRes id: Int, tag: String = "") {
        MLog.info("$TAG@$tag", "view: %s, id is %d, isNoId: %s", viewName, id, id == View.NO_ID)
    }

}
