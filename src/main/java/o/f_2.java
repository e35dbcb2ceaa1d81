package o;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding of layout activity_startup (the onboarding screen).
 */
public final class f_2 {
    public final ConstraintLayout a_3;
    public final ImageView b;
    public final ImageView c;
    public final ViewPager2 e;

    /**
     * Root, Next button, Back button, page indicator and pager, in that order.
     */
    public f_2(ConstraintLayout root, ImageView btnNext, ImageView btnStartupBack,
            CircleIndicator3 indicator, ViewPager2 viewPager) {
        this.a_3 = root;
        this.b = btnNext;
        this.c = btnStartupBack;
        this.e = viewPager;
    }
}
