package startup;

import androidx.fragment.app.Fragment;

import com.zenrolio.hidebluetick.R;

/**
 * First onboarding page: what the app does.
 */
public final class FirstStartupFragment extends Fragment {

    /**
     * This page must have a public constructor with no arguments, so the FragmentManager can
     * recreate it.
     */
    public FirstStartupFragment() {
        super(R.layout.fragment_first_startup);
    }
}
