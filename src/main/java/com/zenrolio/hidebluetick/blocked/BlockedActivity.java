/*
 * Screen listing apps, with a switch for all apps. onCreate inflates the layout, looks up each
 * required child view and builds the binding, failing with the resource name of the first missing
 * view. It then sets the static switch from the stored preference, starts two load tasks and
 * attaches three click listeners distinguished by index. onDestroy clears the static switch only
 * if it still points at this instance's view.
 */
package com.zenrolio.hidebluetick.blocked;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrolio.hidebluetick.R;

import support.BlockedAppsBinding;

import app.blocked.AppListAdapter;
import app.blocked.BlockedLoadTask;
import app.blocked.BlockedClickListener;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public class BlockedActivity extends AppCompatActivity {

    /**
     * Holds the root and the child views found in onCreate. It stays unset if a required view is
     * missing.
     */
    public BlockedAppsBinding binding;

    public BlockedActivity activity;

    public AppListAdapter blockedAdapter;

    public static Switch allAppsSwitch;

    public ArrayList blockedApps;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_blocked_apps, null, false);
        // i always holds the id about to be checked, so a null lookup falls through to the end and
        // reports that id. For btnNext, i is set in the else branch instead.
        int i = R.id.activeAllApps;
        Switch switchR = (Switch) ViewBindings.findChildViewById(inflate, R.id.activeAllApps);
        if (switchR != null) {
            i = R.id.adView;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.adView);
            if (relativeLayout != null) {
                i = R.id.btnBlockBack;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnBlockBack);
                if (imageView != null) {
                    Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnNext);
                    if (button != null) {
                        i = R.id.listview;
                        ListView listView = (ListView) ViewBindings.findChildViewById(inflate, R.id.listview);
                        if (listView != null) {
                            i = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                            if (progressBar != null) {
                                i = R.id.textView;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView);
                                if (textView != null) {
                                    i = R.id.textView2;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView2);
                                    if (textView2 != null) {
                                        // Reached only when all eight child views were found.
                                        this.binding = new BlockedAppsBinding((ConstraintLayout) inflate, switchR, relativeLayout, imageView, button, listView, progressBar, textView, textView2);
                                        setContentView((ConstraintLayout) this.binding.root);
                                        this.activity = this;
                                        // Static field keeps the switch reachable from outside
                                        // this instance; it points at this activity's view until
                                        // the next onCreate replaces it or onDestroy clears it.
                                        allAppsSwitch = (Switch) this.binding.activeAllApps;
                                        // Reads the saved all-apps state from the MAhidebluetick
                                        // preferences in private mode (0), defaulting to
                                        // unchecked.
                                        allAppsSwitch.setChecked(Boolean.valueOf(getSharedPreferences("MAhidebluetick", 0).getBoolean("setAllActiveStatus", false)));
                                        // new Handler() binds to the main looper here, so task 0
                                        // runs after onCreate returns. runOnUiThread, called from
                                        // the main thread, runs task 1 immediately, so task 1 runs
                                        // before task 0.
                                        new Handler().post(new BlockedLoadTask(this, 0));
                                        runOnUiThread(new BlockedLoadTask(this, 1));

                                        // Index 0 is the next button, 1 the back image and 2 the
                                        // all-apps switch. The shared listener class picks its
                                        // action by that index.
                                        findViewById(R.id.btnNext).setOnClickListener(new BlockedClickListener(this, 0));
                                        findViewById(R.id.btnBlockBack).setOnClickListener(new BlockedClickListener(this, 1));
                                        ((Switch) this.binding.activeAllApps).setOnClickListener(new BlockedClickListener(this, 2));
                                        return;
                                    }
                                }
                            }
                        }
                    } else {
                        i = R.id.btnNext;
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form used in the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Reference comparison matters here. A newer instance created before this one is destroyed
        // has already replaced the static field, and its switch must not be cleared.
        if (allAppsSwitch == this.binding.activeAllApps) {
            allAppsSwitch = null;
        }
        super.onDestroy();
    }

}
