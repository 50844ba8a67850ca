/*
 * Event payload of two maps keyed by Long; both fields are public and non-final, and the
 * constructor stores the given map references without copying.
 */
package com.yy.mobile.plugin.main.events;

import java.util.List;
import java.util.Map;

public class ICommonConcernClientOnReceiveCommonConcernRespEventArgs {

    public Map<Long, List<Long>> relations;
    public Map<Long, String> tips;

    public ICommonConcernClientOnReceiveCommonConcernRespEventArgs(Map<Long, List<Long>> relations, Map<Long, String> tips) {
        this.relations = relations;
        this.tips = tips;
    }
}
