package app.actions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import util.AppUtils;
import com.zenrolio.hidebluetick.Startup;

import util.ViewUtils;

import java.util.logging.Logger;

/**
 * Runnable with four untyped slots whose types depend on mode; modes 0 to 3 expect Startup,
 * PackageManager, ApplicationInfo and Context in that order, any other mode expects a scheduler,
 * destination, callback and event.
 */
public final class StartupTask implements Runnable {
  public final int mode;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public StartupTask(Object first, Object second, Object third, Object fourth, int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final void run() {
    int mode = this.mode;
    Object p3 = this.fourth;
    Object p2 = this.third;
    Object p1 = this.second;
    Object p0 = this.first;
    switch (mode) {
      case 0:
        Startup startup0 = (Startup) p0;
        PackageManager pm0 = (PackageManager) p1;
        ApplicationInfo ai0 = (ApplicationInfo) p2;
        Context ctx0 = (Context) p3;
        startup0.getClass();
        try {
          // Modes 0 and 1 hand the work to AppScanTask on a new thread; a failure to start the
          // thread is silently dropped.
          new Thread(new AppScanTask(startup0, pm0, ai0, ctx0, 0)).start();
        } catch (Exception ee) {
        }
        return;
      case 1:
        Startup startup1 = (Startup) p0;
        PackageManager pm1 = (PackageManager) p1;
        ApplicationInfo ai1 = (ApplicationInfo) p2;
        Context ctx1 = (Context) p3;
        startup1.getClass();
        try {
          new Thread(new AppScanTask(startup1, pm1, ai1, ctx1, 1)).start();
        } catch (Exception ee) {
        }
        return;
      case 2:
        Startup startup2 = (Startup) p0;
        PackageManager pm2 = (PackageManager) p1;
        ApplicationInfo ai2 = (ApplicationInfo) p2;
        Context ctx2 = (Context) p3;
        startup2.getClass();
        try {
          // Mode 2 spawns another StartupTask in mode 3, so the package work runs off the calling
          // thread.
          new Thread(new StartupTask(startup2, pm2, ai2, ctx2, 3)).start();
        } catch (Exception ee) {
        }
        return;
      case 3:
        {
          Startup startup3 = (Startup) p0;
          PackageManager pm3 = (PackageManager) p1;
          ApplicationInfo ai3 = (ApplicationInfo) p2;
          Context ctx3 = (Context) p3;
          startup3.getClass();
          // The record is label, package name and icon path joined by hyphens, e.g.
          // Chat-com.example.chat-/icons/com.example.chat.png.
          AppUtils.recordInstalledApp(
              ctx3,
              pm3.getApplicationLabel(ai3)
                  + "-"
                  + ai3.packageName
                  + "-"
                  + startup3.getAppIconPath(ai3.packageName));
          ViewUtils.processPackage(startup3.getApplicationContext(), ai3.packageName);
          return;
        }
      default:
        {
          scheduling.EventScheduler scheduler = (scheduling.EventScheduler) p0;
          transport.Destination destination = (transport.Destination) p1;
          callbacks.CompletionCallback callback = (callbacks.CompletionCallback) p2;
          transport.EventRecord event = (transport.EventRecord) p3;
          scheduler.getClass();
          Logger logger2 = scheduling.EventScheduler.LOGGER;
          try {
            backend.Backend found = scheduler.backends.get(destination.backendName);
            // An unregistered backend logs a warning; the event is dropped and the callback is
            // given the error.
            if (found == null) {
              String format =
                  String.format(
                      "Transport backend '%s' is not registered", new Object[] {destination.backendName});
              logger2.warning(format);
              callback.onSchedule(new IllegalArgumentException(format));
              return;
            } else {
              // The backend may replace the event, so the prepared copy is what gets stored.
              event = ((delivery.DeliveryBackend) found).prepare(event);
              sync.SyncGuard guard = scheduler.guard;
              ((store.EventStore) guard).runGuarded(
                  new scheduling.ScheduledEventTask(scheduler, destination, event, 0));
            }
            callback.onSchedule(null);
          } catch (Exception e) {
            logger2.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
          }
          break;
        }
    }
  }
}
