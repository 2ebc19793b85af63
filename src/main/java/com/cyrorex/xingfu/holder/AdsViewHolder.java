/*
 * Row holder for an ad slot: each bind asks FAdsNative to show the AdConstant.ADS_BANNER_TOOL
 * placement inside the row's ads_container group.
 */
package com.cyrorex.xingfu.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.utils.common.AdConstant;
import com.library.ads.FAdsNative;

/**
 * An ad slot, filled by the ad SDK.
 */
public class AdsViewHolder extends RecyclerView.ViewHolder {

    public AdsViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void onBind(int position) {
        FAdsNative.show((ViewGroup) itemView.findViewById(R.id.ads_container), AdConstant.ADS_BANNER_TOOL);
    }
}
