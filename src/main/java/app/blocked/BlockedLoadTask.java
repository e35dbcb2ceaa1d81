/*
 * Runnable that does one of two jobs for BlockedActivity. The list job reads saved entries from
 * the MAhidebluetick preferences and parses each into an AppEntry. It sorts them with an
 * OrderComparator built from 3 and a fixed package list. It then stores them on the activity as
 * blockedApps and blockedAdapter, shows them in the ListView and hides the progress bar.
 */
package app.blocked;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import ads.BannerHelper;

import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.blocked.BlockedActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * mode selects the job. 0 builds a BannerHelper for the activity layout and loads its banner, and any other value
 * reloads the saved app list into the ListView.
 */
public final class BlockedLoadTask implements Runnable {
    public final int mode;
    public final BlockedActivity activity;

    public BlockedLoadTask(BlockedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BlockedActivity activity = this.activity;
        switch (mode) {
            case 0:
                new BannerHelper(activity.activity, (RelativeLayout) activity.binding.relativeLayout, activity.getWindowManager()).loadBanner();
                return;
            default:
                {
                    activity.blockedApps = new ArrayList<>();
                    Context context = activity.activity;
                    ArrayList entries = new ArrayList<>();
                    // Saved entries are comma-separated, each in the form "label-package-icon"
                    for (String entryString : context.getSharedPreferences("MAhidebluetick", 0).getString("installApp", "")
                            .split(",")) {
                        AppEntry appEntry = new AppEntry();
                        // Example: "Chat-pkg.chat-icon1" gives label Chat, package pkg.chat and
                        // icon icon1. Fields after the third are dropped, so a dash inside a label
                        // or URL shifts or cuts the fields.
                        String[] parts = entryString.split("-");
                        // Pieces with fewer than three dash-separated fields are skipped instead
                        // of failing on the array access.
                        if (parts.length < 3) {
                            continue;
                        }
                        appEntry.label = parts[0];
                        appEntry.packageName = parts[1];
                        appEntry.iconUrl = parts[2];
                        entries.add(appEntry);
                    }
                    List excludedPackages = Arrays.asList(new String[]{"com.whatsapp", "com.whatsapp.w4b", "com.instagram.android",
                            "com.facebook.orca", "org.telegram.messenger", "com.snapchat.android",
                            "com.facebook.katana", "com.discord", "jp.naver.line.android",
                            "com.google.android.apps.dynamite", "com.tencent.mm", "com.google.android.apps.messaging",
                            "com.tencent.mm", "com.skype.raider"});
                    Collections.sort(entries, new sorting.OrderComparator(3, excludedPackages));
                    activity.blockedApps = entries;
                    // The new adapter wraps the same list just stored in blockedApps, so both
                    // fields refer to one list.
                    AppListAdapter adapter = activity.blockedAdapter = new AppListAdapter(activity.activity, activity.blockedApps);
                    ((ListView) activity.binding.listView).setAdapter(adapter);
                    // The list is loaded, even when it holds no entry.
                    activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
                    return;
                }
        }
    }
}
