package startup;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding of layout activity_startup (the onboarding screen).
 */
public final class StartupBinding {
    /**
     * All fields are final and set once. Each one is a view of the same inflated activity_startup
     * layout.
     */
    public final ConstraintLayout root;
    public final ImageView btnNext;
    public final ImageView btnStartupBack;
    public final ViewPager2 viewPager;

    /**
     * Root, Next button, Back button, page indicator and pager, in that order.
     */
    public StartupBinding(ConstraintLayout root, ImageView btnNext, ImageView btnStartupBack,
            CircleIndicator3 indicator, ViewPager2 viewPager) {
        this.root = root;
        this.btnNext = btnNext;
        this.btnStartupBack = btnStartupBack;
        this.viewPager = viewPager;
    }
}
