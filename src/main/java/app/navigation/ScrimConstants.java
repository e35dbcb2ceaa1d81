/*
 * Computes the alpha channel of 0x99000000 once, which gives 0x99, that is 153.
 */
package app.navigation;

import android.graphics.Color;

public abstract class ScrimConstants {
    public static final int scrimAlpha = Color.alpha(0x99000000);
}
