package app.solvorix;

import fragment.BaseFragment;
import pager.PageFragmentAdapter;

/**
 * Two pages: page 0 is the send form, every other index gives the history list.
 */
public final class SolvoRixPagerAdapter extends PageFragmentAdapter {
    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final BaseFragment createFragment(int i) {
        if (i == 0) {
            return new SolvoRixFragment();
        }
        return new HistoryFragment();
    }

    protected SolvoRixPagerAdapter() {
        super(null, null);
    }
}
