package app.actions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import util.AppUtils;
import com.zenrolio.hidebluetick.Startup;

import util.ViewUtils;

/**
 * Runs the package record and processing off the main thread; both modes do exactly the same work.
 */
public final class AppScanTask implements Runnable {
  public final int mode;
  public final Startup startup;
  public final PackageManager packageManager;
  public final ApplicationInfo appInfo;
  public final Context context;

  public AppScanTask(
      Startup startup,
      PackageManager packageManager,
      ApplicationInfo appInfo,
      Context context,
      int mode) {
    this.mode = mode;
    this.startup = startup;
    this.packageManager = packageManager;
    this.appInfo = appInfo;
    this.context = context;
  }

  @Override
  public final void run() {
    int mode = this.mode;
    Context ctx = this.context;
    Startup startup = this.startup;
    ApplicationInfo appInfo = this.appInfo;
    PackageManager packages = this.packageManager;

    switch (mode) {
      case 0:
        // Writes label, package name and icon path joined by hyphens, then processes the package
        // with the application context.
        AppUtils.recordInstalledApp(
            ctx,
            packages.getApplicationLabel(appInfo)
                + "-"
                + appInfo.packageName
                + "-"
                + startup.getAppIconPath(appInfo.packageName));
        ViewUtils.processPackage(startup.getApplicationContext(), appInfo.packageName);
        break;
      default:
        AppUtils.recordInstalledApp(
            ctx,
            packages.getApplicationLabel(appInfo)
                + "-"
                + appInfo.packageName
                + "-"
                + startup.getAppIconPath(appInfo.packageName));
        ViewUtils.processPackage(startup.getApplicationContext(), appInfo.packageName);
        break;
    }
  }
}
