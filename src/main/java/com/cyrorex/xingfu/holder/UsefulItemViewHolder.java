/*
 * Fills a tool card's icon, title and description from a ToolUIModel and, on tap, posts a
 * TOOL_ITEM_CLICK message whose payload pairs the tool's click type with the holder's adapter
 * position.
 */
package com.cyrorex.xingfu.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.model.ToolUIModel;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;
import com.cyrorex.xingfu.utils.bus.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * A tool: icon, title and text; a tap posts the tool's click type (TOOL_ITEM_CLICK).
 */
public class UsefulItemViewHolder extends ToolChestItemViewHolder {

    public UsefulItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(ToolUIModel model) {
        ((ImageView) itemView.findViewById(R.id.tool_icon)).setImageResource(model.getIcon());
        ((TextView) itemView.findViewById(R.id.tool_title)).setText(model.getTitle());
        ((TextView) itemView.findViewById(R.id.tool_desc)).setText(model.getDescription());
        // The position is read at tap time, not at bind time; for cards that
        // ToolChestEntryNewViewHolder creates outside any adapter, it is RecyclerView.NO_POSITION.
        itemView.setOnClickListener(v -> EventBus.getDefault().post(
                new EventBusMessage<>(EventType.TOOL_ITEM_CLICK, new Pair<>(model.getClickType(), getAdapterPosition()))));
    }
}
