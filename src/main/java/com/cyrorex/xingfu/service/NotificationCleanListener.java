/*
 * Publishes the running listener through a static field. The field is set when the system connects
 * the listener and cleared when it disconnects, so other code reaches the notifications only while
 * a connection lasts.
 */
package com.cyrorex.xingfu.service;

import android.service.notification.NotificationListenerService;

/**
 * Reads and clears the status bar's notifications for the notification cleaner.
 */
public class NotificationCleanListener extends NotificationListenerService {

    /**
     * Null whenever no listener is connected, so callers must check it before use.
     */
    private static NotificationCleanListener connected;

    public static NotificationCleanListener getConnected() {
        return connected;
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        connected = this;
    }

    @Override
    public void onListenerDisconnected() {
        connected = null;
        super.onListenerDisconnected();
    }
}
