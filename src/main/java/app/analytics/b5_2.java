package app.analytics;

import android.app.Activity;

import androidx.appcompat.widget.x_2;

/**
 * Posted by the settings (kind 11) and single chat (kind 12) screens: loads the screen's banner.
 */
public final class b5_2 implements Runnable {
    public final x_2 third;

    public b5_2(Activity activity, int kind, x_2 third) {
        this.third = third;
    }

    @Override
    public final void run() {
        third.j();
    }
}
