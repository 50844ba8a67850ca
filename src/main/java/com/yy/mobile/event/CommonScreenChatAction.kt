/*
 * A request action carrying a nullable fragment manager and a uid, whose result is a map from Long
 * to Boolean.
 */
package com.yy.mobile.event

import androidx.fragment.app.FragmentManager
import com.yy.mobile.model.ReqAction

/**
 * 公屏action
 */
class CommonScreenChatAction(val mFragmentManager: FragmentManager?, val uid: Long) : ReqAction<Map<Long, Boolean>> {
    /**
     * Leaves the uid out of the text.
     */
    override fun toString(): String {
        return "CommonScreenChatAction mFragmentManager value is $mFragmentManager"
    }
}
