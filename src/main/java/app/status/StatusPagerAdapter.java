/*
 * Supplies fixed pages to a ViewPager2 through FragmentStateAdapter, which calls createFragment on
 * demand and saves each page's state across recreation.
 */
package app.status;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Two pages: position 0 is SavedStatusFragment and position 1 is StatusGridFragment. getItemCount
 * must change along with createFragment.
 */
public final class StatusPagerAdapter extends FragmentStateAdapter {
    public StatusPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Positions 0 and 1 map to real pages. Any other position yields an empty Fragment, and
        // ViewPager2 asks only for positions below getItemCount, which is 2.
        if (position == 0) {
            return new SavedStatusFragment();
        } else {
            return position == 1 ? new StatusGridFragment() : new Fragment();
        }
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
