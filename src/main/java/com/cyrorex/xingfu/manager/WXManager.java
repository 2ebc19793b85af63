/*
 * Singleton that supplies IMManager with two root folders and per-type folder names for this chat
 * app.
 */
package com.cyrorex.xingfu.manager;

/**
 * WeChat's folders on external storage.
 */
public final class WXManager extends IMManager {

    private static final WXManager INSTANCE = new WXManager();

    private WXManager() {
    }

    public static WXManager getInstance() {
        return INSTANCE;
    }

    @Override
    protected String[] roots() {
        return new String[]{"tencent/MicroMsg", "Android/data/com.tencent.mm/MicroMsg"};
    }

    @Override
    protected String[][] typeFolders() {
        // Rows follow IMAGE, VIDEO, VOICE, FILE, EMOJI; an image is a file under either image2 or
        // image.
        return new String[][]{{"image2", "image"}, {"video"}, {"voice2"}, {"Download"}, {"emoji"}};
    }
}
