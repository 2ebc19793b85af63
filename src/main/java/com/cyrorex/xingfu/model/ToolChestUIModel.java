/*
 * Section data for the tool chest: a title, an int tool type and the section's tools, all fixed at
 * construction.
 */
package com.cyrorex.xingfu.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of the tool chest: 1001 entry cards, 1004 recommended tools, 1002 an ad slot.
 */
public class ToolChestUIModel {

    private final String title;
    private final int toolType;
    private final List<ToolUIModel> toolUIModels;

    public ToolChestUIModel(String title, int toolType, List<ToolUIModel> toolUIModels) {
        this.title = title;
        this.toolType = toolType;
        this.toolUIModels = toolUIModels;
    }

    public ToolChestUIModel(String title, int toolType) {
        // Without a tool list the section gets its own empty list; the getter returns that list
        // itself, so callers may fill it.
        this(title, toolType, new ArrayList<>());
    }

    public String getTitle() {
        return title;
    }

    public int getToolType() {
        return toolType;
    }

    public List<ToolUIModel> getToolUIModels() {
        return toolUIModels;
    }
}
