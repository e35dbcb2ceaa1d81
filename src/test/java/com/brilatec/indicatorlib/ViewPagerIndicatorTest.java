package com.brilatec.indicatorlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.LightingColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerIndicatorTest {

    private static int tint(View dot) {
        // A dot's state is read from the add color of its LightingColorFilter; the selected and
        // deselected values only need to differ.
        return ((LightingColorFilter) ((ImageView) dot).getColorFilter()).getColorAdd();
    }

    private static ViewPager pager(Activity activity, int pages) {
        ViewPager pager = new ViewPager(activity);
        // A minimal adapter: each page is a blank view that the pager adds and removes.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return pages; }
            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
            @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return pager;
    }

    @Test
    public void oneDotPerPageAndTheSelectedPageIsMarked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = pager(activity, 3);
        ViewPagerIndicator indicator = new ViewPagerIndicator(activity, Robolectric.buildAttributeSet().build());
        indicator.setPager(pager);

        assertEquals(3, indicator.getChildCount());
        int selected = tint(indicator.getChildAt(0));
        int deselected = tint(indicator.getChildAt(1));
        assertNotEquals(selected, deselected);

        // Without smooth scrolling the page changes at once, so the dots update with no animation
        // to run.
        pager.setCurrentItem(1, false);

        // Exactly one dot carries the selected tint at a time.
        assertEquals(deselected, tint(indicator.getChildAt(0)));
        assertEquals(selected, tint(indicator.getChildAt(1)));
        assertEquals(deselected, tint(indicator.getChildAt(2)));
    }

    @Test
    public void noPagesGiveNoDotsAndThePagerCanBeSetAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = pager(activity, 0);
        ViewPagerIndicator indicator = new ViewPagerIndicator(activity, Robolectric.buildAttributeSet().build());
        indicator.setPager(pager);
        // Zero pages give zero dots, not a placeholder dot.
        assertEquals(0, indicator.getChildCount());

        // Setting the same pager again and then notifying the adapter must neither add dots nor
        // fail.
        indicator.setPager(pager);
        pager.getAdapter().notifyDataSetChanged();
        assertEquals(0, indicator.getChildCount());
    }
}
