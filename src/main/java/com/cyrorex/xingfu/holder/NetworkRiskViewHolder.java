/*
 * Row holder that only keeps its item view and adds no binding of its own.
 */
package com.cyrorex.xingfu.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class NetworkRiskViewHolder extends RecyclerView.ViewHolder {

    public NetworkRiskViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
