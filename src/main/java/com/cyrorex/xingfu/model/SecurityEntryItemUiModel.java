/*
 * Unchanging row data for the security screen: an icon id, title, description, action text and one
 * of fifteen item types.
 */
package com.cyrorex.xingfu.model;

/**
 * An item of the security screen: icon, title, description, action text and its type.
 */
public class SecurityEntryItemUiModel {

    public enum SecurityEntryItemType {
        SUGGEST_STORAGE, SUGGEST_NOTI, SUGGEST_FIREWALL, SUGGEST_APP_LIST, SUGGEST_OVRELAY, SUGGEST_LOCKER, SUGGEST_OPS,
        USE_APP_MANAGER, USE_RUBBISH, USE_NOTI_CLEAN, USE_WX, USE_PIC, USE_LOCKER, USE_NOTI_CLEAN2, USE_APP_MANAGER2
    }

    private final int icon;
    private final String title;
    private final String description;
    private final String action;
    private final SecurityEntryItemType type;

    /**
     * Stores every argument as given without checks, so null strings or a null type pass straight
     * through to the getters.
     */
    public SecurityEntryItemUiModel(int icon, String title, String description, String action, SecurityEntryItemType type) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.action = action;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAction() {
        return action;
    }

    public SecurityEntryItemType getType() {
        return type;
    }
}
