package com.zenrolio.hidebluetick.StartUpScreens;

import androidx.fragment.app.Fragment;

import com.zenrolio.hidebluetick.R;

/**
 * Second page of the startup screens: why the app asks for storage access.
 */
public class StoragePermissionFragment extends Fragment {

    /**
     * This page must have a public constructor with no arguments, so the FragmentManager can
     * recreate it.
     */
    public StoragePermissionFragment() {
        super(R.layout.fragment_storage_permission);
    }
}
