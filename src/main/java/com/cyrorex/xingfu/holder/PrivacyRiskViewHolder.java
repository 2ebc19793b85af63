/*
 * Row holder that only keeps its item view and does no binding itself.
 */
package com.cyrorex.xingfu.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PrivacyRiskViewHolder extends RecyclerView.ViewHolder {

    public PrivacyRiskViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
