package com.cyrorex.xingfu;

/**
 * The app's strings are hidden in its sources; this build keeps them as they are.
 */
public final class StringFog {

    private StringFog() {
    }

    public static String decrypt(String value) {
        return value;
    }
}
