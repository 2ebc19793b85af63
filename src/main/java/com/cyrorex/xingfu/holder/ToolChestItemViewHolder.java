/*
 * Base row holder for one tool; subclasses fill the item view from a ToolUIModel in onBind.
 */
package com.cyrorex.xingfu.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorex.xingfu.model.ToolUIModel;

public abstract class ToolChestItemViewHolder extends RecyclerView.ViewHolder {

    public ToolChestItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBind(ToolUIModel model);
}
