// Stand-in for the ad SDK (not rebuilt): it loads nothing and shows no ad; show() tells its listener it failed.
package com.library.ads;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public final class FAdsInterstitial {

    private FAdsInterstitial() {
    }

    public static void load(Context context, String scene) {
    }

    public static void show(Activity activity, String scene, FAdsInterstitialListener listener) {
        show(activity, scene, listener, null);
    }

    public static void show(Activity activity, String scene, FAdsInterstitialListener listener, Map<String, Object> extras) {
        if (listener != null) {
            listener.onInterstitialAdShowFailed("no ad in this build");
        }
    }

    public static void onDestroy() {
    }
}
