package com.garvato.core;

import com.yy.android.sniper.api.event.EventCompat;

/**
 * The base of the module's cores. A core with @BusEvent handlers overrides onEventBind() to bind its
 * generated $$EventBinder, and calls it when it is built.
 */
public abstract class AbstractBaseCore implements IBaseCore, EventCompat {

    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }
}
