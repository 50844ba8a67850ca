// Stand-in for the sniper SDK (outside code): an object whose @BusEvent methods are bound and unbound.
package com.yy.android.sniper.api.event;

public interface EventCompat {
    void onEventBind();

    void onEventUnBind();
}
