// Stand-in for the ad SDK's remote preferences (not rebuilt): no remote switch is ever on.
package com.library.utils;

public final class FAdsPreference {

    private FAdsPreference() {
    }

    public static boolean getBoolean(String key) {
        return false;
    }
}
