package g2;

import androidx.viewpager2.widget.ViewPager2;

import com.zenrolio.hidebluetick.MainActivity;

/**
 * Page callback of the main screen's pager (kind 2): records whether the first tab is shown, which
 * decides what Back does there (see MainBackCallback).
 */
public final class c_2 extends ViewPager2.OnPageChangeCallback {
    public final Object target;

    public c_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        ((MainActivity) target).navigationEnabled = position == 0;
    }
}
