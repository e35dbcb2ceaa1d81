/*
 * Tints an app bar on each animation frame with a color blended from a start color and an end
 * color by the animator's current value. The blend goes to the TintedDrawable, and also through
 * TintHelper when the bar's P equals the target color. The bar's K list is then walked.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.material.appbar.AppBarLayout;

import drawing.TintedDrawable;
import tint.TintHelper;

import java.util.ArrayList;

public final class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ColorStateList startColor;
    public final ColorStateList endColor;
    public final TintedDrawable colorTarget;
    public final Integer targetColor;

    public ColorAnimationListener(AppBarLayout appBarLayout, ColorStateList startColor, ColorStateList endColor, TintedDrawable colorTarget, Integer targetColor) {
        this.appBarLayout = appBarLayout;
        this.startColor = startColor;
        this.endColor = endColor;
        this.colorTarget = colorTarget;
        this.targetColor = targetColor;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int unused = AppBarLayout.S;
        AppBarLayout appBarLayout = this.appBarLayout;
        // getClass throws NullPointerException at once if the bar is null.
        appBarLayout.getClass();
        // The animated value must be a Float, or the cast fails.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Only each ColorStateList's default color goes into the blend, so colors for other states
        // are ignored.
        int intValue = this.endColor.getDefaultColor();
        int intValue2 = this.startColor.getDefaultColor();
        int blended = com.bumptech.glide.f_2.u(intValue2, floatValue, intValue);
        // The result is a single-color list, so every view state gets the same blended color.
        ColorStateList valueOf = ColorStateList.valueOf(blended);
        TintedDrawable layoutCompat = this.colorTarget;
        layoutCompat.applyColor(valueOf);
        // Applies only when O and P are both set and P equals targetColor; a null targetColor
        // never matches.
        if (appBarLayout.O != null && appBarLayout.P != null && appBarLayout.P.equals(this.targetColor)) {
            TintHelper.applyTint(appBarLayout.O, blended);
        }
        ArrayList arrayList = appBarLayout.K;
        if (!arrayList.isEmpty()) {
            for (Object listener : arrayList) {
                e2_2.w(listener);
                if (layoutCompat.state.overlay != null) {
                    throw null;
                }
            }
        }
    }
}
