/*
 * Two page-click event kinds, each carrying the event name string used when tracking.
 */
package com.cyrorex.xingfu.bi.track.page;

public enum PageClickType {
    APP_CLICK("app_click"),
    APP_WARNING("app_warning");

    private final String eventName;

    PageClickType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
