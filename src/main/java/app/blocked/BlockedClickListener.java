/*
 * Click handler for BlockedActivity whose behaviour is fixed by the action code passed in. Code 0
 * opens MainActivity and finishes, and 1 only finishes. Any other code applies the all-apps
 * switch: it stores the state through AppSelection.setAllActive, sets every row through the
 * adapter's setAllChecked and reattaches the adapter.
 */
package app.blocked;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.zenrolio.hidebluetick.MainActivity;
import com.zenrolio.hidebluetick.blocked.BlockedActivity;

public final class BlockedClickListener implements View.OnClickListener {

    public final int action;
    public final BlockedActivity activity;

    public BlockedClickListener(BlockedActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BlockedActivity blockedActivity = this.activity;
        switch (action) {
            case 0:
                blockedActivity.startActivity(new Intent(blockedActivity, MainActivity.class));
                blockedActivity.finish();
                return;
            case 1:
                blockedActivity.finish();
                return;
            default:
                // A Switch toggles before its click listener runs, so this reads the new state.
                // That state then goes to AppSelection.setAllActive and to every row.
                if (((Switch) blockedActivity.binding.activeAllApps).isChecked()) {
                    ((Switch) blockedActivity.binding.activeAllApps).setChecked(true);
                    AppSelection.setAllActive(blockedActivity.activity, Boolean.TRUE);
                    // setAllChecked(true) turns on the stored switches, which runs their
                    // listeners, and then adds every package, including rows not yet shown.
                    blockedActivity.blockedAdapter.setAllChecked(true);
                } else {
                    BlockedActivity activity = blockedActivity.activity;
                    Boolean enabled = Boolean.FALSE;
                    AppSelection.setAllActive(activity, enabled);
                    ((Switch) blockedActivity.binding.activeAllApps).setChecked(false);
                    AppSelection.setAllActive(blockedActivity.activity, enabled);
                    blockedActivity.blockedAdapter.setAllChecked(false);
                }
                ((ListView) blockedActivity.binding.listView).setAdapter(blockedActivity.blockedAdapter);
                return;
        }
    }
}
