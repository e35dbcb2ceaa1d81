/*
 * Supplies the two pages of a ViewPager2: position 0 is the compose page and every other position
 * is the history page. Each call builds a new fragment, as FragmentStateAdapter expects.
 */
package app.solvorix;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public final class SolvoRixPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(int i) {
        if (i == 0) {
            return new SolvoRixFragment();
        }
        return new HistoryFragment();
    }

    protected SolvoRixPagerAdapter() {
        super(null, null);
    }

    public SolvoRixPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
