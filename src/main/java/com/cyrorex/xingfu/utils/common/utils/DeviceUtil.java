/*
 * Identifies the device maker by comparing the lowercased Build.MANUFACTURER with fixed names.
 */
package com.cyrorex.xingfu.utils.common.utils;

import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class DeviceUtil {

    /** Makers whose systems can switch off an app's background running. */
    private static final List<String> OPS_MANUFACTURERS = Arrays.asList("oppo", "vivo", "realme", "oneplus");

    private DeviceUtil() {
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equals(manufacturer());
    }

    public static boolean isOpsManufacturer() {
        return OPS_MANUFACTURERS.contains(manufacturer());
    }

    private static String manufacturer() {
        // Locale.ROOT keeps the lowercasing the same in every user language. A null maker becomes
        // an empty string, which matches no name.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }
}
