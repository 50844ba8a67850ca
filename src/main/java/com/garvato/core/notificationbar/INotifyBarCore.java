package com.garvato.core.notificationbar;

/**
 * The resident notification bar: shown while the app runs, hidden on request.
 */
public interface INotifyBarCore {

    void launchNotificationBar();

    void hideNotificationBar();
}
