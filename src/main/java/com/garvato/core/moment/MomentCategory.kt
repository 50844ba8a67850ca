/*
 * Serializable sealed set of moment list kinds: a mixed list, a single user's list, or
 * recommendations of a given type.
 */
package com.garvato.core.moment

import java.io.Serializable

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

sealed class MomentCategory : Serializable {

    class MomentMixList constructor(val recommend: Boolean) : MomentCategory()

    class MomentSingleList constructor(val uid: Long, val skipRec: Boolean) : MomentCategory()

    class RecommendMomentList constructor(val momentType: Int) : MomentCategory()

    companion object {
        /**
         * JvmStatic and JvmOverloads let Java call MOMENT_MIX_LIST() or MOMENT_MIX_LIST(true);
         * omitting recommend gives false.
         */
        @JvmStatic
        @JvmOverloads
        fun MOMENT_MIX_LIST(recommend: Boolean = false): MomentCategory = MomentMixList(recommend)

        @JvmStatic
        @JvmOverloads
        fun MOMENT_SINGLE_LIST(uid: Long, skipRec: Boolean = false): MomentCategory =
            MomentSingleList(uid, skipRec)
    }
}
