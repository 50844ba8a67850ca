/*
 * Declares push handling: asking for notification permission and processing an incoming Android
 * Intent.
 */
package com.garvato.core.push;

import android.content.Intent;

public interface IPushHandlerCore {

    void requestNotificationPermission();

    void handleIntent(Intent intent);

}
