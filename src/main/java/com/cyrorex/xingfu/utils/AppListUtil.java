/*
 * Picks which of three video apps to offer by asking the package manager for each package in a
 * fixed order.
 */
package com.cyrorex.xingfu.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppListUtil {

    public static final String TIK_TOK = "com.ss.android.ugc.aweme";
    public static final String WATER_MELON = "com.ss.android.article.video";
    public static final String KS = "com.smile.gifmaker";

    private AppListUtil() {
    }

    /** Which video app the finish page offers: 1 TikTok, 2 Xigua video, 3 Kuaishou, the first installed; 1 when none is. */
    public static int order(Context context) {
        // The array order decides ties: with both TikTok and Kuaishou installed, TikTok is found
        // at index 0 and 1 is returned.
        String[] apps = {TIK_TOK, WATER_MELON, KS};
        for (int i = 0; i < apps.length; i++) {
            if (isInstalled(context, apps[i])) {
                return i + 1;
            }
        }
        return 1;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which is read as
            // not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
