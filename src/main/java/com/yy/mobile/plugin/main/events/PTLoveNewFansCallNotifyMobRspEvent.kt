package com.yy.mobile.plugin.main.events

/**
 * The type Pt love new fans call notify mob rsp event.
 */
class PTLoveNewFansCallNotifyMobRspEvent (
    /**
     * The Anchor id.
     */
    var anchorId: Long?,
                                          /**
     * The Tips.
     */
    var tips: String?,
                                          /**
     * The Extend info.
     */
    var extendInfo: Map<String, String>
) {
    /**
     * Written by hand because this is not a data class; equals and hashCode stay identity-based,
     * and a null anchorId or tips prints as "null".
     */
    override fun toString(): String {
        return "PTLoveNewFansCallNotifyMobRspEvent(" +
                "anchorId=" + anchorId + ',' +
                " tips=" + tips + ',' +
                " extendInfo=" + extendInfo + ')'
    }
}
