package com.zenrolio.hidebluetick.StartUpScreens;

import androidx.fragment.app.Fragment;

import com.zenrolio.hidebluetick.R;

/**
 * Third page of the startup screens: why the app asks for notification access.
 */
public class NotificationListenerFragment extends Fragment {

    /**
     * This page must have a public constructor with no arguments, so the FragmentManager can
     * recreate it.
     */
    public NotificationListenerFragment() {
        super(R.layout.fragment_notification_listener);
    }
}
