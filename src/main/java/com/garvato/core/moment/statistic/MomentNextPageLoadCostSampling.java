/*
 * Supplies CostCommonOptionSampling with the statistic key for next moment page load time.
 */
package com.garvato.core.moment.statistic;

import com.garvato.core.statistic.CostCommonOptionSampling;

/**
 * 首页下一页接口耗时
 */
public class MomentNextPageLoadCostSampling extends CostCommonOptionSampling {

    protected String getKey() {
        return "moment_next_page_load_timecost";
    }
}
