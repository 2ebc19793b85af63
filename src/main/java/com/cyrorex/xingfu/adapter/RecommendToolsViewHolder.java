package com.cyrorex.xingfu.adapter;

import android.view.View;

/**
 * The recommended tools' grid; it works as the useful tools' one.
 */
public class RecommendToolsViewHolder extends UsefulToolsViewHolder {

    public RecommendToolsViewHolder(View itemView) {
        super(itemView);
    }
}
