/*
 * Treats the item view as a container and refills it on each bind with one inflated card per tool
 * of the section, each card bound by a UsefulItemViewHolder.
 */
package com.cyrorex.xingfu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.model.ToolChestUIModel;
import com.cyrorex.xingfu.model.ToolUIModel;

/**
 * The tool chest's entry cards, one per tool of the section.
 */
public class ToolChestEntryNewViewHolder extends RecyclerView.ViewHolder {

    public ToolChestEntryNewViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void onBind(ToolChestUIModel model) {
        ViewGroup cards = (ViewGroup) itemView;
        // Cleared first because holders are recycled; without this, a rebind would add new cards
        // beside the old ones.
        cards.removeAllViews();
        for (ToolUIModel tool : model.getToolUIModels()) {
            View card = LayoutInflater.from(cards.getContext()).inflate(R.layout.tool_item_useful_view_holder, cards, false);
            new UsefulItemViewHolder(card).onBind(tool);
            cards.addView(card);
        }
    }
}
