/*
 * Supplies CostCommonOptionSampling with the statistic key for moment detail load time.
 */
package com.garvato.core.moment.statistic;

import com.garvato.core.statistic.CostCommonOptionSampling;

/**
 * 详情页接口耗时
 */
public class MomentDetailLoadCostSampling extends CostCommonOptionSampling {

    protected String getKey() {
        return "moment_detail_load_timecost";
    }
}
