package app.actions;

import androidx.viewpager2.widget.ViewPager2;

import com.zenrolio.hidebluetick.MainActivity;

/**
 * Page callback of the main screen's pager: records whether the first tab is shown, which
 * decides what Back does there (see MainBackCallback).
 */
public final class MainPageCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public MainPageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Set on every page change, so it stays in step with both swipes and tab taps.
        activity.navigationEnabled = position == 0;
    }
}
