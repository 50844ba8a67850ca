/*
 * Maps each empty-state getter to a newstyle drawable from the channelapi R class.
 */
package com.yy.mobile.abtest.ui

import com.yy.mobile.channelapi.R

class NoDataResourceImpl : INoDataResource {
    override fun getNoAnchorDrawableId(): Int {
        return R.drawable.icon_no_anchors_newstyle
    }

    override fun getSearchNoResultDrawableId(): Int {
        return R.drawable.icon_search_no_result_newstyle
    }

    override fun getNeirongkongDrawableId(): Int {
        return R.drawable.icon_neirongkong_newstyle
    }

    override fun getIconErrorDrawableId(): Int {
        return R.drawable.icon_error_newstyle
    }

    /**
     * Returns the same drawable as getNoAnchorDrawableId, so the no-live-data and no-anchor states
     * look identical.
     */
    override fun getImgNoLiveDataDrawableId(): Int {
        return R.drawable.icon_no_anchors_newstyle
    }

}
