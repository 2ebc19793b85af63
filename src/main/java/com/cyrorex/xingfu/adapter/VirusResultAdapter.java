/*
 * Adapter for VirusUiModel results that picks a privacy-risk, network-risk or security row by each
 * model's virus type. Besides the standard callbacks, it offers one helper that drops a single
 * item from the backing list. A second helper walks the list and posts an EventBus message for
 * each privacy-risk or network-risk item.
 */
package com.cyrorex.xingfu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;
import com.cyrorex.xingfu.holder.NetworkRiskViewHolder;
import com.cyrorex.xingfu.holder.PrivacyRiskViewHolder;
import com.cyrorex.xingfu.holder.SecurityViewHolder;
import com.cyrorex.xingfu.model.VirusUiModel;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;
import com.cyrorex.xingfu.utils.bus.EventType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VirusResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible and changed in place by updateDataRemoved, so the list object passed to the
     * constructor changes too.
     */
    List<VirusUiModel> virusUiModels;

    public VirusResultAdapter(List<VirusUiModel> virusUiModels) {
        // Ids come from each model's hashCode in getItemId.
        setHasStableIds(true);
        this.virusUiModels = virusUiModels;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any virus type other than the three constants throws IllegalArgumentException.
        switch (viewType) {
            case VirusUiModel.PRIVACY_RISK:
                return new PrivacyRiskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.privacy_risk_item_view, parent, false));
            case VirusUiModel.NETWORK_RISK:
                return new NetworkRiskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.network_risk_item_view, parent, false));
            case VirusUiModel.SECURITY:
                return new SecurityViewHolder(LayoutInflater.from(parent.getContext()) .inflate(R.layout.security_item_view, parent, false));
            default:throw new IllegalArgumentException(StringFog.decrypt(""));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return virusUiModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return virusUiModels.get(position).getVirusType();
    }

    @Override
    public long getItemId(int position) {
        return virusUiModels.get(position).hashCode();
    }

    /**
     * Removes the item only when the list is non-empty and position is below its size; a negative
     * position passes the check and makes remove throw. No adapter notification is issued here.
     */
    public void updateDataRemoved(int position) {
        if (!virusUiModels.isEmpty()&&position<virusUiModels.size()) {
            virusUiModels.remove(position);
        }
    }

    /**
     * Posts one message per non-security item: PRIVACY_ACTION for privacy-risk items and
     * NETWORK_ACTION for network-risk items, each with a Pair whose first value is 1. The list is
     * left unchanged. For example, a list of privacy, security, network posts two messages,
     * privacy first.
     */
    public void updateDataRangeRemoved() {
        for (VirusUiModel virusUiModel : virusUiModels) {
            if (virusUiModel.getVirusType() != VirusUiModel.SECURITY) {
                if (virusUiModel.getVirusType() == VirusUiModel.PRIVACY_RISK) {
                    EventBus.getDefault().post(new EventBusMessage<>(EventType.PRIVACY_ACTION, new Pair<>(1, "")));
                }
                if (virusUiModel.getVirusType() == VirusUiModel.NETWORK_RISK) {
                    EventBus.getDefault().post(new EventBusMessage<>(EventType.NETWORK_ACTION, new Pair<>(1, "")));
                }
            }
        }
    }

}
