package com.garvato.core.moment.request;

/**
 * Where a moment page sits, for statistics.
 */
public enum MomentFrom {
    Other
}
