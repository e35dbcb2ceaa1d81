/*
 * Animator update listener that, on every frame, either recolours a DrawerLayout's scrim or sets
 * the alpha of a FadeIconDelegate's icon view. The type set at construction picks the action, and
 * the target is cast to match it, so a wrong target fails with ClassCastException on the first
 * frame.
 */
package app.navigation;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

import animation.AnimationHelper;
import graphics.ColorHelper;
import icons.FadeIconDelegate;
import icons.IconDelegate;

public final class DrawerAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;

    public DrawerAnimationListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // 0 fades the drawer scrim, anything else fades the delegate's icon view
        switch (type) {

            case 0:
                // The alpha comes from AnimationHelper.lerp over ScrimConstants.scrimAlpha and the
                // animated fraction. ColorHelper.withAlpha then applies it to the 0x99000000 base
                // colour.
                int color = ScrimConstants.scrimAlpha;
                float v = valueAnimator.getAnimatedFraction();
                ((DrawerLayout) target).setScrimColor(ColorHelper.withAlpha(0x99000000, AnimationHelper.lerp(color, v, 0)));
                break;
                
            default:
                IconDelegate delegate = (FadeIconDelegate) this.target;
                // The Object returned by getAnimatedValue is cast to float, so the animator must
                // produce Float values, as ValueAnimator.ofFloat does. An int animator fails this
                // cast.
                float alpha = (float) valueAnimator.getAnimatedValue();
                delegate.iconView.setAlpha(alpha);
        }

    }
}
