package i7;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenrolio.hidebluetick.MainActivity;

/**
 * Tab titles of the main screen (kind 18): each tab takes MainActivity.TAB_TITLES at its position.
 */
public final class j_2 implements TabLayoutMediator.TabConfigurationStrategy {
    public j_2(int kind) {
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(MainActivity.TAB_TITLES[position]);
    }
}
