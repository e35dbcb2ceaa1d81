package app.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenrolio.hidebluetick.Startup;

/**
 * Mode 0 opens notification listener settings for this app; any other mode just closes the dialog.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final Startup startup;

  public PermissionDialogListener(
      Startup startup,
      int mode) {
    this.mode = mode;
    this.startup = startup;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (mode) {
      case 0:
        Startup activity = startup;
        Context context = activity.getApplicationContext();
        try {
          Intent intent = new Intent();
          intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
          // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the activity is started from the
          // application context.
          intent.setFlags(268435456);
          // The package extra lets the settings screen point at this app where the platform
          // supports it.
          intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
          context.startActivity(intent);
          // Always ends in the catch block, which dismisses the dialog.
          throw new Exception();
        } catch (Exception e0) {
          e0.printStackTrace();
          dialogInterface.dismiss();
        }
        break;
      default:
        dialogInterface.dismiss();
        break;
    }
  }
}
