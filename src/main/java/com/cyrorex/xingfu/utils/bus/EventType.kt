package com.cyrorex.xingfu.utils.bus

import com.cyrorex.xingfu.StringFog

/**
 * @desc EventType
 */
class EventType private constructor() {
    init {
        // 为了不让EventType类在外部实例化
        throw IllegalStateException(StringFog.decrypt("") + EventType::class.java.name)
    }

    companion object {
        //系统冷却完成
        const val COOLED = 1001
        //系统病毒查杀完成
        const val VIRUS_KILLED = 1002
        //系统清理完成
        const val CACHE = 1003
        //系统隐私查杀完成
        const val PRIVACY_KILLED = 1004
        //网络加速
        const val NETWORK_KILLED = 1005
        //系统安全检测
        const val SECURITY_KILLED = 1006
        //手机内存清理
        const val MEMORY_CLEANED = 1007
        //进度
        const val PROGRESS = 1008
        //搜索列表刷新
        const val SEARCH = 1009
        //抖音进度
        const val TIKTOK_PROGRESS = 1010
        //深度清理刷新
        const val RUBBISH_PROGRESS = 1010
        //我的页面刷新
        const val ME_UPDATE = 1011
        const val FINISH_ADS = 1011
        //应用卸载
        const val APP_UNINSTALL = 1012
        //热门列表
        const val NOTIFY_LIST = 1013
        //主页面刷新
        const val MAIN_UPDATE = 1014
        //主页获取到权限则初始化广告
        const val MAIN_PERMISSION = 1015
        //快手进度
        const val KS_PROGRESS = 1016
        //微信清理回调
        const val RUBBISH_UI = 1017
        //吃西瓜
        const val WATER_MELON_UI = 1018
        //红包闹钟队列
        const val RED_ENVELOP_UI = 1019
        //通知栏红包气泡提醒
        const val TOOL_NOTIFICATION_BUBBLE = 1020
        const val CLEANER_COPY_SELECTED_DONE = 7001
        const val CLEANER_DELETE_SELECTED_DONE = 7002
        //深度清理页面之图片 条目点击
        const val IM_ITEM_CLICK = 5001
        const val IM_ITEM_ACTION = 3001//条目点击
        //------------------------微聊页面之图片和视频
        const val IM_IMAGE_DONE_ACTION = 4002
        const val IM_VIDEO_DONE_ACTION = 4003
        const val IM_DOWNLOAD_DONE_ACTION = 4004
        const val IM_VOICE_DONE_ACTION = 4005
        const val IM_EMOJI_DONE_ACTION = 4006
        const val IM_SCANNED_FILE = 4007
        const val IM_ASSURED_SCANNED_FILE = 4008
        const val IM_UPDATE_ITEM_WHEN_DELETED = 4009
        const val IM_UPDATE_ITEM_WHEN_ALL_DELETED = 4010
        const val IM_DEEP_SCAN_DONE = 4011
        //------------------------删除微信清单
        const val IM_CLEAN_ASSURED_DONE = 6001
        const val IM_DELETING_ASSURED = 6002
        const val IM_DELETING_SELECTED_CHANGED = 6003
        //------------------------网络测速
        const val PING_TESTING = 8001
        const val SPEED_TEST_SUCCESS = 8003
        const val SPEED_TEST_FAILED = 8004
        const val SPEED_UPLOAD_TESTING = 8005
        const val SPEED_DOWNLOAD_TESTING = 8002
        const val SPEED_TEST_EXIT = 8006
        // --------------------------工具更多 列表点击
        const val TOOL_ITEM_CLICK = 9001
        // --------------------------安全检测 列表点击
        const val SECURITY_ACTION = 2003
        const val SECURITY_SUGGEST_ITEM_CLICK = 10021
        // --------------------------音量 列表点击
        const val VOLUME_SUGGEST_ITEM_CLICK = 10011
        const val VOLUME_MAX_ITEM_CLICK = 10012
        // --------------------------网络 列表点击
        const val NETWORK_ACTION = 2002
        const val REWARD_LOAD_ING = 10022
        // --------------------------隐私 列表点击
        const val PRIVACY_ACTION = 2001
    }
}
