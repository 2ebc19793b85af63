/*
 * Row holder that shows a list of ToolUIModel items as a three-column grid inside its own nested
 * RecyclerView. The outer adapter calls onBind with a new list, which goes to the inner
 * UsefulToolsListAdapter and triggers a full refresh. Each cell is a UsefulItemViewHolder, bound
 * through the ToolChestItemViewHolder type.
 */
package com.cyrorex.xingfu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.holder.ToolChestItemViewHolder;
import com.cyrorex.xingfu.holder.UsefulItemViewHolder;
import com.cyrorex.xingfu.model.ToolUIModel;
import com.cyrorex.xingfu.utils.SpacesItemDecoration;

import java.util.List;

class UsefulToolsViewHolder extends RecyclerView.ViewHolder {

    private final UsefulToolsListAdapter mUsefulToolsListAdapter;
    private List<ToolUIModel> uiModels;

    public UsefulToolsViewHolder(View itemView) {
        super(itemView);

        RecyclerView mRecyclerView = itemView.findViewById(R.id.tool_entry_list);
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        // With no item animator, the full refresh from onBind redraws the grid without change
        // animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(20, 0));
        mUsefulToolsListAdapter = new UsefulToolsListAdapter(uiModels);
        mRecyclerView.setAdapter(mUsefulToolsListAdapter);
    }

    public void onBind(List<ToolUIModel> uiModels) {
        this.uiModels = uiModels;
        mUsefulToolsListAdapter.setData(uiModels);
    }

    static class UsefulToolsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<ToolUIModel> mList;

        public UsefulToolsListAdapter(List<ToolUIModel> mList) {
            this.mList = mList;
            setHasStableIds(true);
        }

        /**
         * Replaces the list and redraws every cell, so a change in size is picked up as well.
         */
        public void setData(final List<ToolUIModel> toolUIModels) {
            this.mList = toolUIModels;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UsefulItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tool_item_useful_view_holder, parent, false));
        }

        /**
         * onCreateViewHolder creates only UsefulItemViewHolder, and each one is cast to
         * ToolChestItemViewHolder to bind the model at this position.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ToolChestItemViewHolder) holder).onBind(mList.get(position));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }


}
