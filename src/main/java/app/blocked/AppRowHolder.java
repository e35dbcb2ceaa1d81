/*
 * Caches one row's icon, name and Switch views, stored as the row's tag.
 */
package app.blocked;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

public final class AppRowHolder {
    public ImageView icon;
    public TextView nameView;
    public Switch toggle;
}
