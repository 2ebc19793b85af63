/*
 * Section data for the security screen: a fixed title and section type, plus a list of items that
 * can be replaced.
 */
package com.cyrorex.xingfu.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of the security screen: items to repair, features to use, or an ad slot.
 */
public class SecurityEntryUiModel {

    public enum SecurityEntryType {
        REPAIR, USE, ADS
    }

    private final String title;
    private final SecurityEntryType type;
    /**
     * Starts as an empty list, so a section that is never filled still yields a list; the getter
     * returns this list itself, so changes made by callers show here.
     */
    private List<SecurityEntryItemUiModel> itemUiModelList = new ArrayList<>();

    public SecurityEntryUiModel(String title, SecurityEntryType type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public SecurityEntryType getType() {
        return type;
    }

    public List<SecurityEntryItemUiModel> getItemUiModelList() {
        return itemUiModelList;
    }

    public void setItemUiModelList(List<SecurityEntryItemUiModel> itemUiModelList) {
        this.itemUiModelList = itemUiModelList;
    }
}
