package com.cyrorex.xingfu.utils.common

import com.cyrorex.xingfu.StringFog

object Constant {
    @JvmField val OAID: String = StringFog.decrypt("")
    @JvmField val SP_CACHE_30_MINUTE: String = StringFog.decrypt("")
    @JvmField val SP_CACHE_SETTING_SIZE: String = StringFog.decrypt("")
    @JvmField val SP_TIK_TOK_SIZE: String = StringFog.decrypt("")
    @JvmField val SP_FIRST: String = StringFog.decrypt("")
    @JvmField val SP_NOTIFICATION_CLEAN_NUM: String = StringFog.decrypt("")
    @JvmField val SP_NOTIFICATION_WHITE_LIST: String = StringFog.decrypt("")
    @JvmField val SP_BATTERY_30_MINUTE: String = StringFog.decrypt("")
    @JvmField val SP_WATER_MELON_30_MINUTE: String = StringFog.decrypt("")
    @JvmField val SP_WATER_MELON_30_MINUTE_FLAG: String = StringFog.decrypt("")
    @JvmField val SP_CACHE_DOWNLOAD_SPEED: String = StringFog.decrypt("")
    @JvmField val SP_RED_ENVELOPE_NUMBER: String = StringFog.decrypt("")
    @JvmField val SP_RED_ENVELOPE_SWITCH: String = StringFog.decrypt("")
    @JvmField val SP_MAIN_RED_CIRCLE: String = StringFog.decrypt("")
    @JvmField val SP_FIRST_ENTER: String = StringFog.decrypt("")
    @JvmField val SP_FIRST_TODAY: String = StringFog.decrypt("")
    @JvmField val SP_FIRST_DAILY_BOOSTER: String = StringFog.decrypt("")
    @JvmField val SP_FIRST_NET_SPEED: String = StringFog.decrypt("")
    @JvmField val SP_FIRST_VIRUS_KILL: String = StringFog.decrypt("")
    @JvmField val SP_FIRST_DEEP_CLEAN: String = StringFog.decrypt("")
    @JvmField val SP_FIRST_NOTIFICATION: String = StringFog.decrypt("")
    @JvmField val SP_IS_SHOW_LOCK: String = StringFog.decrypt("")
    @JvmField val SP_SHOW_LOCK_TIME: String = StringFog.decrypt("")
    @JvmField val SP_IS_SHOW_HAND_CLICK: String = StringFog.decrypt("")
    @JvmField val SP_FIRST_INTER: String = StringFog.decrypt("")
}
