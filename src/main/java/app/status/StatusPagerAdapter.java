package app.status;

import fragment.BaseFragment;
import pager.FragmentPagerBase;

/**
 * Two pages: position 0 is SavedStatusFragment and position 1 is StatusGridFragment. getCount must
 * change along with getItem.
 */
public final class StatusPagerAdapter extends FragmentPagerBase {
    protected StatusPagerAdapter() {
        super(null, null);
    }

    @Override
    public final BaseFragment getItem(int position) {
        if (position == 0) {
            return new SavedStatusFragment();
        } else {
            return position == 1 ? new StatusGridFragment() : new BaseFragment();
        }
    }

    @Override
    public final int getCount() {
        return 2;
    }
}
