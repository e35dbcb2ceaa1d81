/*
 * Handles broadcasts in one of two ways fixed at construction. The no-argument constructor gives
 * mode 1, which records HDMI audio plug events in HdmiAudioState.plugState. The int constructor
 * gives mode 0, which clears two wu flags and has ViewUtils refresh debug logging.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import adutil.AdLog;

import com.google.android.gms.internal.ads.wu;

import media.HdmiAudioState;
import util.ViewUtils;

public final class AudioPlugReceiver extends BroadcastReceiver {

    public final int mode;

    public AudioPlugReceiver() {
        super();
        this.mode = 1;
    }

    // The argument only selects this constructor; this receiver always handles the ad debug logging case.
    public AudioPlugReceiver(int i) {
        super();
        this.mode = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                // Both flags are cleared while holding the wu.b lock, so they change together with
                // respect to any other code that synchronizes on it; the refresh afterwards runs
                // outside the lock.
                synchronized (wu.b) {
                    wu.c = false;
                    wu.d = false;
                    AdLog.log("Ad debug logging enablement is out of date.");
                }
                ViewUtils.refreshDebugLogging(context);
                break;
            default:
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    // A missing extra yields -1, which matches neither branch and leaves plugState
                    // unchanged; 0 (unplugged) stores 1 and 1 (plugged) stores 2.
                    int i = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (i == 0) {
                        HdmiAudioState.plugState = 1;
                    } else if (i == 1) {
                        HdmiAudioState.plugState = 2;
                    }
                }
                break;
        }
    }
}
