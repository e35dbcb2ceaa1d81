/*
 * Handles results of ad loads made through the host s_2. Success stores the ad in host.c, resets
 * host.b and restores the send and email buttons while hiding their progress views. Failure clears
 * host.c, increments host.b and either calls host.f() again or, after the third consecutive
 * failure, restores the same buttons.
 */
package ads;

import android.view.View;

import androidx.appcompat.widget.s_2;

import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.SupportActivity;

import androidx.appcompat.app.AppCompatActivity;

import adcore.LoadError;

import adload.LoadCallback;

import listeners.AdStateListener;

public final class RetryingAdListener extends LoadCallback {
    public final s_2 host;

    public RetryingAdListener(s_2 host) {
        this.host = host;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        this.host.c = null;
        // Example: with b reset to 0 by a success, failures one and two leave b at 1 and 2 and
        // call host.f(). The third makes b 3 and falls through.
        this.host.b++;
        // Retry up to three times before giving up and restoring the buttons
        if (this.host.b < 3) {
            this.host.f();
            return;
        }
        // host.f must be an AdStateListener whose owner is a SupportActivity, or these casts
        // throw; the views are looked up on that activity.
        AppCompatActivity root = (SupportActivity) ((AdStateListener) this.host.f).owner;
        root.findViewById(R.id.btnSend).setVisibility(View.VISIBLE);
        root.findViewById(R.id.progressAd).setVisibility(View.INVISIBLE);
        root.findViewById(R.id.btnEmail).setVisibility(View.VISIBLE);
        root.findViewById(R.id.progressEmailAd).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onLoaded(Object obj) {
        this.host.c = obj;
        // Resetting the count gives the next failing load a full set of attempts.
        this.host.b = 0;
        AppCompatActivity root = (SupportActivity) ((AdStateListener) this.host.f).owner;
        root.findViewById(R.id.btnSend).setVisibility(View.VISIBLE);
        root.findViewById(R.id.progressAd).setVisibility(View.INVISIBLE);
        root.findViewById(R.id.btnEmail).setVisibility(View.VISIBLE);
        root.findViewById(R.id.progressEmailAd).setVisibility(View.INVISIBLE);
    }
}
