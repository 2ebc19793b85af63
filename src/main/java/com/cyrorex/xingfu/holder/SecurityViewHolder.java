/*
 * Row holder that only keeps its item view, with no binding of its own.
 */
package com.cyrorex.xingfu.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SecurityViewHolder extends RecyclerView.ViewHolder {

    public SecurityViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
