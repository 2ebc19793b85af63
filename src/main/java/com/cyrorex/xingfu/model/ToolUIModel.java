/*
 * Unchanging data for one tool card: title, description, icon id and the click type sent when it
 * is tapped.
 */
package com.cyrorex.xingfu.model;

/**
 * A tool on the tool chest: title, description, icon and what a tap opens.
 */
public class ToolUIModel {

    /**
     * Ten click kinds; UsefulItemViewHolder sends the tapped tool's value in its TOOL_ITEM_CLICK
     * message for whoever handles it.
     */
    public enum ClickType {
        DEEP_CLEAN, SHARED_WIFI, APP_MANAGER, SUPER_POWER, NOTIFY_MANAGER, PHONE_COOL, WE_CHAT, LOCKER_LIB, KS, WATER_MELON
    }

    private final String title;
    private final String description;
    private final int icon;
    private final ClickType clickType;

    public ToolUIModel(String title, String description, int icon, ClickType clickType) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.clickType = clickType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }

    public ClickType getClickType() {
        return clickType;
    }
}
