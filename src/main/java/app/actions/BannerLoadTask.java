package app.actions;

import ads.BannerHelper;

/**
 * Posted by the settings and single chat screens: loads the screen's banner.
 */
public final class BannerLoadTask implements Runnable {
    public final BannerHelper bannerHelper;

    public BannerLoadTask(BannerHelper bannerHelper) {
        this.bannerHelper = bannerHelper;
    }

    @Override
    public final void run() {
        // Returns at once for a purchased user; otherwise it starts an asynchronous load.
        bannerHelper.loadBanner();
    }
}
