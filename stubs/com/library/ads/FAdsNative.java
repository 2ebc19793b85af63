// Stand-in for the ad SDK (not rebuilt): a native ad slot that stays empty, so its container is hidden.
package com.library.ads;

import android.view.View;
import android.view.ViewGroup;

public final class FAdsNative {

    private FAdsNative() {
    }

    public static void show(ViewGroup container, String scene) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
