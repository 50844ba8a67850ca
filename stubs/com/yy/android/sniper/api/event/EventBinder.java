// Stand-in for the sniper SDK (outside code): binds one target's @BusEvent methods to the buses.
package com.yy.android.sniper.api.event;

public interface EventBinder<T> {
    void bindEvent(T target);

    void unBindEvent();
}
