package app.chat;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenrolio.hidebluetick.MainActivity;

/**
 * Tab titles of the main screen: each tab takes MainActivity.TAB_TITLES at its position.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // position must be below TAB_TITLES.length, or this throws ArrayIndexOutOfBoundsException.
        // Keep the array in step with the pager's page count.
        tab.setText(MainActivity.TAB_TITLES[position]);
    }
}
