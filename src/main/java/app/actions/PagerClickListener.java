package app.actions;

import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import util.AppUtils;

/**
 * Back button for a ViewPager2: on the first page it asks for the battery optimisation exemption
 * if not granted, otherwise it steps one page back.
 */
public final class PagerClickListener implements View.OnClickListener {
  public final ViewPager2 pager;
  public final Context context;

  public PagerClickListener(ViewPager2 pager, Context context) {
    this.pager = pager;
    this.context = context;
  }

  @Override
  public final void onClick(View view) {
    ViewPager2 vp = pager;
    int idx = vp.getCurrentItem();
    if (idx == 0) {
      Context ctx = context;
      String pkg = ctx.getPackageName();
      PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
      // A missing PowerManager counts as not exempt, so the request is still made.
      boolean flag = pm != null && pm.isIgnoringBatteryOptimizations(pkg);
      if (!flag) {
        AppUtils.requestIgnoreBatteryOptimizations(ctx);
      }
    } else {
      int previous = idx - 1;
      // Index is at least 1 here, so the target page is never negative; true animates the scroll.
      vp.setCurrentItem(previous, true);
    }
  }
}
