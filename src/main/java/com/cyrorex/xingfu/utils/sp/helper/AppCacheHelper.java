/*
 * Keeps state shared across screens in one preferences file, reached through the application
 * context. It holds the last battery temperature, the next cooling time, the size of the last
 * memory cleanup and when the WeChat cleaner's interstitial was last shown. The checks compare
 * stored times with System.currentTimeMillis, so each update method must be called when its event
 * happens.
 */
package com.cyrorex.xingfu.utils.sp.helper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;

/**
 * What the app remembers between its screens, kept in SharedPreferences.
 */
public final class AppCacheHelper {

    private static final String FILE_NAME = "app_cache";
    private static final String KEY_TEMPERATURE = "temperature";
    private static final String KEY_NEXT_COOLING_TIME = "next_cooling_time";
    private static final String KEY_REDUCED_MEMORY = "reduced_memory";
    private static final String KEY_WX_INTERSTITIAL_TIME = "wx_interstitial_time";
    /**
     * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    private static final long COOLING_INTERVAL = 30 * 60 * 1000L;
    private static final long WX_INTERSTITIAL_INTERVAL = 30 * 60 * 1000L;

    private AppCacheHelper() {
    }

    private static SharedPreferences preferences(Context context) {
        // Going through the application context gives the same file whichever screen or service
        // calls.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The battery's temperature in °C; the last one read when the battery does not tell it. */
    public static float getCurrentTemperature(Context context) {
        // With a null receiver, registerReceiver registers nothing and returns the last sticky
        // ACTION_BATTERY_CHANGED intent, if any.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // EXTRA_TEMPERATURE is in tenths of a degree, so 420 becomes 42.0 °C. A missing intent or
        // extra gives 0, which leaves the stored value unchanged.
        int tenths = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        if (tenths > 0) {
            preferences(context).edit().putFloat(KEY_TEMPERATURE, tenths / 10f).apply();
        }
        // Returns 0 when no temperature has ever been read.
        return preferences(context).getFloat(KEY_TEMPERATURE, 0f);
    }

    public static void updateNextCoolingTime(Context context) {
        preferences(context).edit().putLong(KEY_NEXT_COOLING_TIME, System.currentTimeMillis() + COOLING_INTERVAL).apply();
    }

    public static void updateReducedMemory(Context context, long bytes) {
        preferences(context).edit().putLong(KEY_REDUCED_MEMORY, bytes).apply();
    }

    public static boolean isReducedMemory(Context context) {
        // True once a cleanup with a positive byte count has been recorded. Storing 0 turns it
        // back to false.
        return getLastReducedMemory(context) > 0;
    }

    public static long getLastReducedMemory(Context context) {
        return preferences(context).getLong(KEY_REDUCED_MEMORY, 0L);
    }

    /** Whether the WeChat cleaner's interstitial is due: none shown in the last half hour. */
    public static boolean needShowWechatAds(Context context) {
        // If none was ever shown, the stored value is 0, the difference is the whole current time
        // and the ad is due at once. After one shown at time t, the next is due from t + 1,800,000
        // ms.
        return System.currentTimeMillis() - preferences(context).getLong(KEY_WX_INTERSTITIAL_TIME, 0L) >= WX_INTERSTITIAL_INTERVAL;
    }

    public static void updateWXCleanInterstitialTime(Context context) {
        preferences(context).edit().putLong(KEY_WX_INTERSTITIAL_TIME, System.currentTimeMillis()).apply();
    }
}
