/*
 * Binds the saved app list to rows of R.layout.row_blocked_app, each showing a Glide-loaded icon,
 * the label and a Switch. getView recycles rows through AppRowHolder and tags each Switch with its
 * position. It shows the saved selection before attaching an AppSwitchListener, which writes later
 * flips back through AppSelection. Every Switch that getView binds is kept in switchesByPosition,
 * so setAllChecked can flip the rows it has seen and then update the stored selection for the
 * whole list.
 */
package app.blocked;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.blocked.BlockedActivity;

import java.util.Comparator;
import java.util.List;

public final class AppListAdapter extends ArrayAdapter {
    /**
     * The same list given to the ArrayAdapter; AppSwitchListener indexes it with the position
     * stored in a Switch's tag.
     */
    public final List apps;
    public final Context context;
    /**
     * Maps position to Switch and is filled in getView. A recycled Switch stays under its earlier
     * positions too, so one Switch can appear under several keys.
     */
    public final SparseArray switchesByPosition = new SparseArray();

    public AppListAdapter(BlockedActivity activity, List apps) {
        super(activity, R.layout.row_blocked_app, apps);
        this.apps = apps;
        this.context = activity;
    }

    /**
     * Flips the remembered switches first, then calls AppSelection.add or AppSelection.remove for every app, including
     * rows never shown. A switch that changes state also fires its AppSwitchListener.
     */
    public final void setAllChecked(boolean checked) {
        int i = 0;
        while (true) {
            SparseArray switches = this.switchesByPosition;
            if (i >= switches.size()) {
                break;
            }
            Switch toggle = (Switch) switches.get(switches.keyAt(i));
            if (toggle != null) {
                // When checked is false, each switch that turns off also runs AppSwitchListener,
                // which clears BlockedActivity.allAppsSwitch and stores setAllActive FALSE.
                toggle.setChecked(checked);
            }
            i++;
        }
        Context context = this.context;
        List items = this.apps;
        if (checked) {
            for (AppEntry entry : (List<AppEntry>) items) {
                AppSelection.add(context, entry.packageName);
            }
        } else {
            for (AppEntry entry : (List<AppEntry>) items) {
                AppSelection.remove(context, entry.packageName);
            }
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        AppEntry item = (AppEntry) getItem(position);
        AppRowHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.row_blocked_app, parent, false);
            holder = new AppRowHolder();
            holder.icon = (ImageView) view.findViewById(R.id.appIcon);
            holder.nameView = (TextView) view.findViewById(R.id.txtAppName);
            holder.toggle = (Switch) view.findViewById(R.id.appSwitch);
            view.setTag(holder);
        } else {
            holder = (AppRowHolder) view.getTag();
        }
        this.switchesByPosition.put(position, holder.toggle);
        Context context = this.context;
        RequestManager requestManager = Glide.with(context);
        String iconUrl = item.iconUrl;
        requestManager.getClass();
        requestManager.load(iconUrl).into(holder.icon);
        holder.nameView.setText(item.label);
        // AppSwitchListener reads this position tag to find the row's AppEntry, so it is set
        // before the listener is attached.
        holder.toggle.setTag(position);
        Switch toggle = holder.toggle;
        String packageName = item.packageName;
        // The listener from an earlier binding is taken off first, so showing the saved state
        // writes nothing. The saved packages are compared whole.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(AppSelection.isSelected(context, packageName));
        holder.toggle.setOnCheckedChangeListener(new AppSwitchListener(this));
        return view;
    }

    @Override
    public final void sort(Comparator comparator) {
        super.sort(comparator);
    }
}
