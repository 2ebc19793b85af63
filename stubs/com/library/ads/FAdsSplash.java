// Stand-in for the ad SDK (not rebuilt): the switch that keeps the splash ad off while a system page is open.
package com.library.ads;

public final class FAdsSplash {
    public static boolean TURN_OFF = false;

    private FAdsSplash() {
    }
}
