package com.garvato.core.forebackground.notificationbar;

import android.os.Binder;

/**
 * The binder of NotificationBarService: a bound caller reaches the service itself.
 */
public class NotificationBarServiceBinder extends Binder {

    public final NotificationBarService mService;

    public NotificationBarServiceBinder(NotificationBarService service) {
        mService = service;
    }
}
