package com.garvato.core.statistic;

/**
 * The base of a time-cost sampler: each sampler reports its samples under its own key.
 */
public abstract class CostCommonOptionSampling {

    protected abstract String getKey();
}
