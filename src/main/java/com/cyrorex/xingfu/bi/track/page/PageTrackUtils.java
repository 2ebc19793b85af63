/*
 * Writes one info log line per event: the context's simple class name, the event name and the
 * element, separated by spaces.
 */
package com.cyrorex.xingfu.bi.track.page;

import android.content.Context;
import android.util.Log;

/**
 * Records page events locally, in the log.
 */
public final class PageTrackUtils {

    private static final String TAG = "PageTrack";

    private PageTrackUtils() {
    }

    public static void trackElement(Context context, String eventName, String element) {
        Log.i(TAG, context.getClass().getSimpleName() + " " + eventName + " " + element);
    }
}
