/*
 * Home screen fragment that wires four tiles of its layout to open the memory clean, speed up,
 * security check and virus scan screens, each started with the fragment's context.
 */
package com.cyrorex.xingfu.fragment;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.activity.clean.MemoryCleanActivity;
import com.cyrorex.xingfu.activity.permission.SecurityCheckActivity;
import com.cyrorex.xingfu.activity.virus.VirusScanningActivity;
import com.cyrorex.xingfu.activity.wifi.SpeedUpActivity;
import com.cyrorex.xingfu.base.BaseFragment;

public class HomeFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void attachFragment() {
        // The listeners are set in attachFragment, after BaseFragment has inflated the view, so
        // requireView finds these ids.
        requireView().findViewById(R.id.home_memory_clean).setOnClickListener(v -> MemoryCleanActivity.start(requireContext()));
        requireView().findViewById(R.id.home_speed_up).setOnClickListener(v -> SpeedUpActivity.start(requireContext()));
        requireView().findViewById(R.id.home_security_check).setOnClickListener(v -> SecurityCheckActivity.start(requireContext()));
        requireView().findViewById(R.id.home_virus_scan).setOnClickListener(v -> VirusScanningActivity.start(requireContext()));
    }
}
