/*
 * Shows a list of sections; each is either an ad slot or a titled block with one row per item.
 * Tapping a row posts a SECURITY_SUGGEST_ITEM_CLICK bus event with the item's type and its index
 * in the section. notifyDataSetChanged(List) swaps the whole list and redraws. View types are the
 * entry type's ordinals: ADS gets the ad layout and every other type gets the section layout,
 * whose rows are rebuilt on each bind.
 */
package com.cyrorex.xingfu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.holder.AdsViewHolder;
import com.cyrorex.xingfu.model.SecurityEntryItemUiModel;
import com.cyrorex.xingfu.model.SecurityEntryUiModel;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;
import com.cyrorex.xingfu.utils.bus.EventType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The security screen's sections: repair and use lists their items, ads an ad slot. An item tap posts
 * SECURITY_SUGGEST_ITEM_CLICK with the item's type and position.
 */
public class SecurityEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so the adapter can draw before data arrives. A list passed in later is kept by
     * reference, not copied.
     */
    private List<SecurityEntryUiModel> entryUiModels = new ArrayList<>();

    public void notifyDataSetChanged(List<SecurityEntryUiModel> entryUiModels) {
        this.entryUiModels = entryUiModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the ordinal ties view types to the declaration order of SecurityEntryType.
        // onCreateViewHolder compares against the same ordinal, so the two stay consistent.
        return entryUiModels.get(position).getType().ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == SecurityEntryUiModel.SecurityEntryType.ADS.ordinal()) {
            return new AdsViewHolder(inflater.inflate(R.layout.adapter_tool_ads, parent, false));
        }
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.security_entry_section, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdsViewHolder) {
            ((AdsViewHolder) holder).onBind(position);
            return;
        }
        SecurityEntryUiModel model = entryUiModels.get(position);
        ViewGroup section = (ViewGroup) holder.itemView;
        // The section layout keeps its first child, which must be the header holding
        // section_title. Rows added by an earlier bind are removed, so a recycled view shows no
        // stale rows.
        section.removeViews(1, section.getChildCount() - 1);
        ((TextView) section.findViewById(R.id.section_title)).setText(model.getTitle());
        List<SecurityEntryItemUiModel> items = model.getItemUiModelList();
        for (int i = 0; i < items.size(); i++) {
            SecurityEntryItemUiModel item = items.get(i);
            View row = LayoutInflater.from(section.getContext()).inflate(R.layout.security_entry_item, section, false);
            ((ImageView) row.findViewById(R.id.item_icon)).setImageResource(item.getIcon());
            ((TextView) row.findViewById(R.id.item_title)).setText(item.getTitle());
            ((TextView) row.findViewById(R.id.item_desc)).setText(item.getDescription());
            ((TextView) row.findViewById(R.id.item_action)).setText(item.getAction());
            // The index is the row's position inside its section, not the adapter position. For
            // example, the second row of any section posts 1.
            final int index = i;
            row.setOnClickListener(v -> EventBus.getDefault().post(
                    new EventBusMessage<>(EventType.SECURITY_SUGGEST_ITEM_CLICK, new Pair<>(item.getType(), index))));
            section.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to notifyDataSetChanged shows as an empty adapter here.
        return entryUiModels == null ? 0 : entryUiModels.size();
    }
}
