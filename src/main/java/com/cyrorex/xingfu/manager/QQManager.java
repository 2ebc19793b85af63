/*
 * Singleton that supplies IMManager with this chat app's root folders and per-type folder names.
 */
package com.cyrorex.xingfu.manager;

/**
 * QQ's folders on external storage.
 */
public final class QQManager extends IMManager {

    private static final QQManager INSTANCE = new QQManager();

    private QQManager() {
    }

    public static QQManager getInstance() {
        return INSTANCE;
    }

    @Override
    protected String[] roots() {
        return new String[]{"tencent/MobileQQ", "tencent/QQfile_recv", "Android/data/com.tencent.mobileqq/Tencent"};
    }

    @Override
    protected String[][] typeFolders() {
        // Rows follow IMAGE, VIDEO, VOICE, FILE, EMOJI; the FILE name is also the last part of a
        // root, so everything under that root counts as files.
        return new String[][]{{"photo", "chatpic"}, {"shortvideo"}, {"ptt"}, {"QQfile_recv"}, {"emoji"}};
    }
}
