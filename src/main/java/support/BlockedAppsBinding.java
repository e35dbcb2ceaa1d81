package support;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of layout activity_blocked_apps, found by BlockedActivity; the others are only checked
 * there, so the binding keeps the ones that are read.
 */
public final class BlockedAppsBinding {

    public final ConstraintLayout root;

    /** The all-apps switch. */
    public final Switch activeAllApps;

    /** The banner container (id adView). */
    public final RelativeLayout relativeLayout;

    public final ListView listView;

    /**
     * Takes every view of the layout; btnBlockBack, btnNext, progressBar, textView and textView2
     * are accepted but not kept, since only the four fields are read.
     */
    public BlockedAppsBinding(ConstraintLayout root, Switch activeAllApps, RelativeLayout relativeLayout,
            ImageView btnBlockBack, Button btnNext, ListView listView, ProgressBar progressBar,
            TextView textView, TextView textView2) {
        this.root = root;
        this.activeAllApps = activeAllApps;
        this.relativeLayout = relativeLayout;
        this.listView = listView;
    }
}
