package com.zenrolio.hidebluetick.StartUpScreens;

import androidx.fragment.app.Fragment;

import com.zenrolio.hidebluetick.R;

/**
 * First page of the startup screens: why the app asks to be kept out of battery optimisation.
 */
public class BatteryOptimizationFragment extends Fragment {

    /**
     * This page must have a public constructor with no arguments, so the FragmentManager can
     * recreate it on restore.
     */
    public BatteryOptimizationFragment() {
        super(R.layout.fragment_battery_optimization);
    }
}
