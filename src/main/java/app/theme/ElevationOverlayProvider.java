/*
 * Reads the theme's elevation-overlay switch, its overlay colours, the surface colour and the
 * display density once, at construction. A missing attribute leaves the switch false and the
 * colours 0.
 */
package app.theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.zenrolio.hidebluetick.R;

/**
 * Holds the theme values used for elevation overlays on surfaces.
 */
public final class ElevationOverlayProvider {
  /**
   * 2.55 times 2.0 is 5.1, which rounds to 5.
   */
  public static final int ELEVATION_SCALE = (int) Math.round(2.55f * 2.0f);
  public final boolean overlayEnabled;
  public final int overlayColor;
  public final int overlayAccentColor;
  public final int surfaceColor;
  /**
   * Display density, the pixels-per-dp factor of the current screen.
   */
  public final float density;

  public ElevationOverlayProvider(Context context) {
    this.overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    this.overlayAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
