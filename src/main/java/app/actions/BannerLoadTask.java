package app.actions;

import androidx.appcompat.widget.x_2;

/**
 * Posted by the settings and single chat screens: loads the screen's banner.
 */
public final class BannerLoadTask implements Runnable {
    public final x_2 bannerHelper;

    public BannerLoadTask(x_2 bannerHelper) {
        this.bannerHelper = bannerHelper;
    }

    @Override
    public final void run() {
        bannerHelper.j();
    }
}
