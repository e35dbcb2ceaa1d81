package app.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.s_2;

import com.zenrolio.hidebluetick.SupportActivity;

/**
 * Mode selects the button: 0 Instagram, 1 email, 2 WhatsApp share, 3 Messenger, 4 Twitter,
 * anything else Facebook.
 */
public final class SocialLinkClickListener implements View.OnClickListener {
  public final int mode;
  public final SupportActivity activity;

  public SocialLinkClickListener(SupportActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    SupportActivity supportActivity = this.activity;
    switch (mode) {
      case 0:         {
          supportActivity.getClass();
          Uri uri = Uri.parse("https://www.instagram.com/examplestudio/");
          Intent intent = new Intent("android.intent.action.VIEW", uri);
          // Pinning the package opens the app directly; without it installed the catch falls back
          // to the browser URL.
          intent.setPackage("com.instagram.android");
          try {
            supportActivity.startActivity(intent);
          } catch (ActivityNotFoundException e0) {
            supportActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/examplestudio/")));
          }
          break;
        }
      case 1:
        {
          // adState is set before any ad is shown so the ad dismissal callback knows to resume the
          // email action.
          supportActivity.adState = 1;
          s_2 adManager = supportActivity.adHelper;
          // With an ad loaded it is shown first and the action runs after dismissal; without one
          // the action runs at once.
          if (adManager.c != null) {
            adManager.l();
          } else {
            supportActivity.sendEmail(new String[]{"contact@studio.example"});
          }
          break;
        }
      case 2:
        {
          // State 0 tells the dismissal callback to resume the WhatsApp share.
          supportActivity.adState = 0;
          s_2 adManager = supportActivity.adHelper;
          if (adManager.c != null) {
            adManager.l();
          } else {
            supportActivity.shareOnWhatsApp();
          }
          break;
        }
      case 3:
        supportActivity.getClass();
        try {
          // The Messenger scheme fails when no app handles it; any exception falls back to the web
          // link.
          supportActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb-messenger://user/100000000000000")));
        } catch (Exception e2) {
          supportActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://m.me/examplestudio")));
        }
        break;
      case 4:
        supportActivity.getClass();
        Uri uri3 = Uri.parse("https://twitter.com/examplestudio");
        Intent intent3 = new Intent("android.intent.action.VIEW", uri3);
        // This and the default case target the Instagram package, so for these links the fallback
        // URL is normally what opens.
        intent3.setPackage("com.instagram.android");
        try {
          supportActivity.startActivity(intent3);
        } catch (ActivityNotFoundException e3) {
          supportActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/examplestudio")));
        }
        break;
      default:
        supportActivity.getClass();
        Uri uri4 = Uri.parse("https://www.facebook.com/examplestudio");
        Intent intent4 = new Intent("android.intent.action.VIEW", uri4);
        intent4.setPackage("com.instagram.android");
        try {
          supportActivity.startActivity(intent4);
        } catch (ActivityNotFoundException e4) {
          supportActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/examplestudio")));
        }
        break;
    }
  }
}
