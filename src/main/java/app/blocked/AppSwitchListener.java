/*
 * Handles a row Switch flip: reads the row position from the Switch tag, then adds or removes that
 * app's package in AppSelection.
 */
package app.blocked;

import android.widget.CompoundButton;

import com.zenrolio.hidebluetick.blocked.BlockedActivity;

public final class AppSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AppListAdapter adapter;

    public AppSwitchListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int position = (Integer) button.getTag();
        AppListAdapter listAdapter = this.adapter;
        // Turning any one app off also turns the all-apps switch off and stores setAllActive
        // FALSE; turning one on leaves both alone.
        if (!isChecked) {
            BlockedActivity.allAppsSwitch.setChecked(false);
            AppSelection.setAllActive(listAdapter.context, Boolean.FALSE);
        }
        if (isChecked) {
            String packageName = ((AppEntry) listAdapter.apps.get(position)).packageName;
            AppSelection.add(listAdapter.context, packageName);
        } else {
            String packageName = ((AppEntry) listAdapter.apps.get(position)).packageName;
            AppSelection.remove(listAdapter.context, packageName);
        }
    }
}
