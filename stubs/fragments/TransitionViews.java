/*
 * Stand-in for AndroidX fragment's transition helper (a library internal).
 */
package fragments;

import android.view.View;

import java.util.ArrayList;

/**
 * Sets the visibility of the views taking part in a fragment transition (ActionRunnable kind 6).
 */
public final class TransitionViews {

    private TransitionViews() {
    }

    /** Gives every view in {@code views} the visibility {@code visibility}. */
    public static void setVisibility(int visibility, ArrayList views) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
