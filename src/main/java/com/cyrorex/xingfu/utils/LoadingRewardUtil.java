/*
 * Stores the time of the app's first launch in shared preferences, only once.
 */
package com.cyrorex.xingfu.utils;

import android.content.Context;

import com.cyrorex.xingfu.utils.common.Constant;

public final class LoadingRewardUtil {

    private LoadingRewardUtil() {
    }

    /** Records when the app was first opened. */
    public static void firstOpen(Context context) {
        // A stored 0 means unset, so later calls keep the first timestamp. The 0L default makes
        // get read the key as a long.
        if ((Long) SharePreferenceUtil.get(context, Constant.SP_FIRST_ENTER, 0L) == 0L) {
            SharePreferenceUtil.put(context, Constant.SP_FIRST_ENTER, System.currentTimeMillis());
        }
    }
}
