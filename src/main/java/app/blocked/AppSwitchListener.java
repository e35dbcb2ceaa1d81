package app.blocked;

import android.widget.CompoundButton;

import com.google.android.gms.internal.measurement.c6_2;
import com.zenrolio.hidebluetick.blocked.BlockedActivity;

public final class AppSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AppListAdapter adapter;

    public AppSwitchListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The position comes from the tag set in getView. A switch without an Integer tag throws
        // here.
        int position = (Integer) button.getTag();
        AppListAdapter listAdapter = this.adapter;
        // Turning any single row off also clears the all-apps switch. Turning a row on leaves that
        // switch alone.
        if (!isChecked) {
            BlockedActivity.allAppsSwitch.setChecked(false);
            c6_2.k(listAdapter.context, Boolean.FALSE);
        }
        if (isChecked) {
            String packageName = ((AppEntry) listAdapter.apps.get(position)).packageName;
            c6_2.b(listAdapter.context, packageName);
        } else {
            String packageName = ((AppEntry) listAdapter.apps.get(position)).packageName;
            c6_2.j(listAdapter.context, packageName);
        }
    }
}
