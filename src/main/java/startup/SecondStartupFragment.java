package startup;

import androidx.fragment.app.Fragment;

import com.zenrolio.hidebluetick.R;

/**
 * Second onboarding page: why the app needs notification access.
 */
public final class SecondStartupFragment extends Fragment {

    /**
     * This page must have a public constructor with no arguments, so the FragmentManager can
     * recreate it.
     */
    public SecondStartupFragment() {
        super(R.layout.fragment_second_startup);
    }
}
