/*
 * Supplies CostCommonOptionSampling with the statistic key for first moment list page load time.
 */
package com.garvato.core.moment.statistic;

import com.garvato.core.statistic.CostCommonOptionSampling;

/**
 * 首页第一页接口耗时
 */
public class MomentListLoadCostSampling extends CostCommonOptionSampling {

    protected String getKey() {
        return "moment_list_load_timecost";
    }
}
