/*
 * Feeds a RecyclerView from a list of ToolChestUIModel items, where each model's tool type picks
 * one of four row holders: an entry holder, an ads holder, or one of two holders that each host a
 * nested tool grid. getItemViewType reads the type and onCreateViewHolder builds the matching
 * holder. onBindViewHolder then hands that holder the whole model, the model's tool list, or just
 * the position.
 */
package com.cyrorex.xingfu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;
import com.cyrorex.xingfu.holder.AdsViewHolder;
import com.cyrorex.xingfu.holder.ToolChestEntryNewViewHolder;
import com.cyrorex.xingfu.model.ToolChestUIModel;

import java.util.List;

public class ToolChestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced wholesale by setData; count, type, id and binding all read this list directly.
     */
    private List<ToolChestUIModel> toolChestUIModels;

    public ToolChestAdapter(final List<ToolChestUIModel> toolChestUIModels) {
        this.toolChestUIModels = toolChestUIModels;
        // Stable ids come from getItemId, so an item keeps its id only while its model's hashCode
        // stays the same.
        setHasStableIds(true);
    }

    public void setData(final List<ToolChestUIModel> toolChestUIModels, int position) {
        this.toolChestUIModels = toolChestUIModels;
        // Only the given position is redrawn even though the whole list reference is swapped;
        // other rows keep what they last bound until they are rebound.
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Each type from getItemViewType maps to one holder; 1003 and 1004 inflate the same
        // tool_list layout but into different holders, and any other value throws.
        switch (viewType) {
            case 1003:
                return new UsefulToolsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_list, parent, false));
            case 1004:
                return new RecommendToolsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_list, parent, false));
            case 1001:
                return new ToolChestEntryNewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_chest_entry_new_view, parent, false));
            case 1002:
                return new AdsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tool_ads, parent, false));
            default:
                throw new IllegalArgumentException(viewType + StringFog.decrypt(""));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToolChestEntryNewViewHolder) {
            ((ToolChestEntryNewViewHolder) holder).onBind(toolChestUIModels.get(position));
        }
        if (holder instanceof RecommendToolsViewHolder) {
            ((RecommendToolsViewHolder) holder).onBind(toolChestUIModels.get(position).getToolUIModels());
        }
        if (holder instanceof UsefulToolsViewHolder) {
            ((UsefulToolsViewHolder) holder).onBind(toolChestUIModels.get(position).getToolUIModels());
        }
        if (holder instanceof AdsViewHolder) {
            ((AdsViewHolder) holder).onBind(position);
        }
    }


    @Override
    public int getItemCount() {
        return toolChestUIModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return toolChestUIModels.get(position).getToolType();
    }

    @Override
    public long getItemId(int position) {
        return toolChestUIModels.get(position).hashCode();
    }
}
