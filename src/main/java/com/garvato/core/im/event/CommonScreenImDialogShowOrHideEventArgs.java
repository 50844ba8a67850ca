/*
 * Carries a map keyed by Long with Boolean values, and the getter returns the same map instance it
 * was given.
 */
package com.garvato.core.im.event;

import java.util.Map;

public class CommonScreenImDialogShowOrHideEventArgs {

    public CommonScreenImDialogShowOrHideEventArgs(Map<Long, Boolean> map) {
        this.map = map;
    }

    final Map<Long, Boolean> map;

    public Map<Long, Boolean> getMap() {
        return map;
    }
}
