/*
 * Routes callbacks from several Android interfaces to one target object, whose type depends on the
 * use. For window touch blocking, the kind number picks between a SettingsActivity and a
 * StatusViewModel. The other callbacks cast the target to the type they need: an AppBarLayout for
 * window insets, a StatusGridFragment for loader callbacks, a MainActivity for drawer items and a
 * MainViewModel for progress completion. Pairing a callback with the wrong target fails with
 * ClassCastException.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.DrawerCloseTask;
import app.chat.StatusViewModel;
import app.status.StatusGridFragment;
import app.status.StatusLoader;
import app.viewmodel.MainViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrolio.hidebluetick.MainActivity;
import com.zenrolio.hidebluetick.NotWorkingActivity;
import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.SettingsActivity;
import com.zenrolio.hidebluetick.Startup;
import com.zenrolio.hidebluetick.SupportActivity;
import com.zenrolio.hidebluetick.blocked.BlockedActivity;

import progress.ProgressListener;

import java.util.List;

public final class DispatchListener implements OnApplyWindowInsetsListener, MenuBuilder.Callback, Observer, ProgressListener, LoaderManager.LoaderCallbacks {
    /**
     * Only the value 4 is tested: it means a SettingsActivity when touches are blocked, and any
     * other value means a StatusViewModel.
     */
    public final int kind;
    public final Object target;

    public DispatchListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    // Blocks or restores touches on the host window while work is running
    public final void setTouchBlocked(Boolean blocked) {
        switch (this.kind) {
            case 4:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // A null Boolean throws NullPointerException on unboxing.
                if (blocked.booleanValue()) {
                    // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE; passing it as both
                    // value and mask changes only that bit.
                    settingsActivity.getWindow().setFlags(16, 16);
                    return;
                } else {
                    settingsActivity.getWindow().clearFlags(16);
                    return;
                }
            default:
                StatusViewModel statusViewModel = (StatusViewModel) this.target;
                if (blocked.booleanValue()) {
                    statusViewModel.requireActivity().getWindow().setFlags(16, 16);
                    return;
                } else {
                    statusViewModel.requireActivity().getWindow().clearFlags(16);
                    return;
                }
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Both branches do the same thing, so every observed value must be a Boolean.
        switch (this.kind) {
            case 4:
                setTouchBlocked((Boolean) obj);
                return;
            default:
                setTouchBlocked((Boolean) obj);
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        appBarLayout.getClass();
        WindowInsetsCompat appliedInsets = null;
        // Insets are kept only when the bar fits system windows.
        if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
            appliedInsets = insets;
        }
        // The bar's stored insets are private, so it is relaid out each time. Drawing stays enabled
        // only while a status bar foreground is set and the top inset is positive.
        appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && appliedInsets != null && appliedInsets.getSystemWindowInsetTop() > 0));
        appBarLayout.requestLayout();
        // The incoming insets are returned as received.
        return insets;
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        StatusGridFragment statusGridFragment = (StatusGridFragment) this.target;
        if (!((SwipeRefreshLayout) statusGridFragment.binding.third).isRefreshing()) {
            ((SwipeRefreshLayout) statusGridFragment.binding.third).setRefreshing(true);
        }
        return new StatusLoader(statusGridFragment.requireContext(), 1);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Drawer items of the target MainActivity.
        MainActivity listener = (MainActivity) this.target;
        boolean handled = false;
        // Every item counts as handled and the drawer is closed, even for an unknown id.
        if (listener != null) {
            MainActivity mainActivity = (MainActivity) listener;
            mainActivity.getClass();
            int itemId = menuItem.getItemId();
            Intent intent = null;
            if (itemId == R.id.nav_rate) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName()));
            } else if (itemId == R.id.nav_share) {
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                try {
                    intent = Intent.createChooser(intent2, "Share");
                } catch (Exception unused2) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(mainActivity, "Something went wrong", 0).show();
                }
            } else if (itemId == R.id.nav_more) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
            } else if (itemId == R.id.nav_startup) {
                // In-app screens are started without a catch, so a failure here propagates out of
                // the menu callback.
                Intent screenIntent = new Intent(mainActivity.getApplicationContext(), Startup.class);
                mainActivity.startActivity(screenIntent);
            } else if (itemId == R.id.nav_blocked) {
                Intent screenIntent = new Intent(mainActivity.getApplicationContext(), BlockedActivity.class);
                mainActivity.startActivity(screenIntent);
            } else if (itemId == R.id.nav_notworking) {
                Intent screenIntent = new Intent(mainActivity.getApplicationContext(), NotWorkingActivity.class);
                mainActivity.startActivity(screenIntent);
            } else if (itemId == R.id.nav_contact) {
                Intent screenIntent = new Intent(mainActivity.getApplicationContext(), SupportActivity.class);
                mainActivity.startActivity(screenIntent);
            } else if (itemId == R.id.nav_privacy) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/pp/app.html"));
            }
            // Links and the share sheet are started here; in-app screens were started above
            if (intent != null) {
                try {
                    mainActivity.startActivity(intent);
                } catch (Exception unused5) {
                    Toast.makeText(mainActivity, "Something went wrong", 0).show();
                }
            }
            handled = true;
            // runOnUiThread runs the close task at once when already on the UI thread and posts it
            // otherwise.
            mainActivity.runOnUiThread(new DrawerCloseTask(mainActivity, 1));
        }
        // false only when the target is null.
        return handled;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        // The loaded list replaces the grid's contents: the grid is cleared first and then filled,
        // so a null result leaves it empty.
        List list = (List) obj;
        try {
            ((StatusGridFragment) this.target).statuses.clear();
            if (list != null) {
                ((StatusGridFragment) this.target).statuses.addAll(list);
            }
            ((StatusGridFragment) this.target).adapter.notifyDataSetChanged();
        } catch (Exception unused) {
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((StatusGridFragment) this.target).binding.third;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFinished() {
        ((MainViewModel) this.target).loading.postValue(Boolean.FALSE);
    }
}
