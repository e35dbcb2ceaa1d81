/*
 * Runs a three-step setup in a ViewPager with a dot indicator: battery optimization exemption,
 * then storage permission, then notification listener access. The page only moves through
 * goToNextPage, which is called when a grant is confirmed on a button click, in the permission
 * callback, or in onResume. currentPage follows the pager through a page-change listener and
 * chooses which step the button and onResume act on. Once storage permission and listener access
 * are both present, onResume opens BlockedActivity and finishes this screen.
 */
package com.zenrolio.hidebluetick.StartUpScreens;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenrolio.hidebluetick.blocked.BlockedActivity;
import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.storage.MediaStorage;
import com.brilatec.indicatorlib.ViewPagerIndicator;

public class StartupScreenActivity extends AppCompatActivity {
    @SuppressLint("StaticFieldLeak")
    public static ViewPager pager;
    /**
     * Index of the shown page, from 0 to 2, updated by the page-change listener set up in
     * onCreate.
     */
    public int currentPage = 0;
    PowerManager powerManager;
    Button nextButton;

    public void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * The secure setting lists enabled listeners as flattened component names; the check is a
     * substring match on this package name, and an unset value gives false.
     */
    public boolean isNotificationListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if (flat != null) {
            return flat.contains(pkgName);
        }
        return false;
    }

    /**
     * Checks only the write permission, although requestStoragePermission asks for read and write;
     * a null context gives false.
     */
    public boolean hasStoragePermission(Context context) {
        if (context == null)
            return false;
        else
            return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Creates the app directory off the main thread if it does not exist; the result of mkdirs is
     * not checked.
     */
    public void ensureAppDirectory() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (!new MediaStorage().getAppDirectory(getApplicationContext()).exists()) {
                    new MediaStorage().getAppDirectory(getApplicationContext()).mkdirs();
                }
                return null;
            }
        }.execute();

    }

    /**
     * Advances exactly one page from page 0 or 1. From page 2 it asks for item 3, which the
     * three-page pager clamps to its last index, so the page stays.
     */
    public void goToNextPage() {
        if (currentPage == 0) {
            pager.setCurrentItem(1);
        } else if (currentPage == 1) {
            pager.setCurrentItem(2);
        } else if (currentPage == 2) {
            pager.setCurrentItem(3);
        }
    }

    /**
     * Opens the system listener settings only while this package is not yet enabled; a failure to
     * start that screen is caught and printed.
     */
    public void openNotificationListenerSettings(Context context) {
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if (flat == null || !flat.contains(pkgName)) {
            try {
                context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                throw new Exception();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * From API 23 on, and only while the package is not exempt, opens the system dialog that asks
     * to exempt this package. A null powerManager skips the request.
     */
    @SuppressLint("BatteryLife")
    public void requestIgnoreBatteryOptimization() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = getPackageName();
            if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }
    }

    /**
     * Request code 0 must match the case in onRequestPermissionsResult; nothing is requested when
     * write access is already granted.
     */
    public void requestStoragePermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Appcompat Settings
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        //Status bar color on Lollipop and above
        try {
            applyStatusBarColor();
        } catch (Exception ignored) {
        }
        setContentView(R.layout.activity_startup_screen);


        //powermanager and checking permission
        powerManager = (PowerManager) this.getSystemService(POWER_SERVICE);
        getSharedPreferences("Check_Info_Startup", Context.MODE_PRIVATE);

        //Buttons
        nextButton = (Button) findViewById(R.id.btnNext);


        pager = (ViewPager) findViewById(R.id.vp_pages);
        // A fake drag is started and never ended here; while it lasts, ViewPager consumes real
        // touch events, so the user cannot swipe between pages.
        pager.beginFakeDrag();
        PagerAdapter pagerAdapter = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            pagerAdapter = new StartupPagerAdapter(getSupportFragmentManager());
        }
        // A limit of 2 keeps all three fragments alive from any page.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(pagerAdapter);
        ViewPagerIndicator viewPagerIndicator = (ViewPagerIndicator) findViewById(R.id.pager_indicator);
        viewPagerIndicator.setPager(pager);
        // Keeps currentPage in sync. ViewPager calls onPageSelected from within setCurrentItem, so
        // currentPage is already updated when goToNextPage returns.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exemption dialog is shown asynchronously, so the check right after it passes
                // only if the exemption was already granted; otherwise onResume advances the page
                // when the user returns. API 22 and lower have no such setting, so the page
                // advances directly.
                if (currentPage == 0) {
                    requestIgnoreBatteryOptimization();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                        goToNextPage();
                    } else if (Build.VERSION.SDK_INT <= 22)
                        goToNextPage();
                } else if (currentPage == 1) {
                    // On API 23 and later the page advances in onRequestPermissionsResult; below
                    // that, permissions are granted at install.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestStoragePermission(StartupScreenActivity.this);
                    } else {
                        goToNextPage();
                    }
                } else if (currentPage == 2) {
                    // Advancing and finishing for this step happen in onResume after the user
                    // returns from settings.
                    openNotificationListenerSettings(StartupScreenActivity.this);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                // On a grant, the page advances and the app directory is created 200 ms later on
                // the main thread's handler.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    goToNextPage();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ensureAppDirectory();
                        }
                    }, 200);

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // A denial is asked again, unless the user chose not to be asked again.
                    requestStoragePermission(this);
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each satisfied condition below calls goToNextPage once from its own page. This moves
        // the user past steps that were completed outside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && powerManager.isIgnoringBatteryOptimizations(getPackageName()) && currentPage == 0) {
            goToNextPage();
        }
        if (hasStoragePermission(this) && currentPage == 1)
            goToNextPage();
        if (isNotificationListenerEnabled(this) && currentPage == 2)
            goToNextPage();
        // This check ignores the current page and the battery step: storage permission plus
        // listener access is enough to leave the setup.
        if (hasStoragePermission(this) && isNotificationListenerEnabled(this)) {
            startActivity(new Intent(this, BlockedActivity.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }


    /**
     * Supplies the three fixed step fragments in order; positions outside 0 to 2 return null, but
     * getCount limits requests to those three.
     */
    class StartupPagerAdapter extends FragmentPagerAdapter {

        StartupPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new BatteryOptimizationFragment();

                case 1:
                    return new StoragePermissionFragment();

                case 2:
                    return new NotificationListenerFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
