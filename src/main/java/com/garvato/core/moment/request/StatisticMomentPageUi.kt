/*
 * Statistics-tracked moment page exposing its list view and origin, defaulting to Other.
 */
package com.garvato.core.moment.request

import androidx.recyclerview.widget.RecyclerView

/**
 * 已统计Ui
 */
interface StatisticMomentPageUi : MomentPageUi {

    fun whereAmI(): MomentFrom = MomentFrom.Other

    val recyclerView: RecyclerView?
}
