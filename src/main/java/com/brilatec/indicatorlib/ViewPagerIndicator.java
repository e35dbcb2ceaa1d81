/*
 * Draws one dot per ViewPager page and highlights the dot of the current page. setPager stores the
 * pager and builds the dots from the adapter's count. It also registers this view as a page-change
 * listener, an adapter-change listener and a data-set observer on the adapter, and each of these
 * callbacks rebuilds or restyles the dots. updateIndicatorCount recreates every dot as an
 * ImageView child and then calls setSelectedIndicator, which resets all dots to the deselected
 * look before giving one dot the selected look. Styling comes from XML attributes read once in the
 * constructor; without attributes, the field defaults stay.
 */
package com.brilatec.indicatorlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
    private ViewPager pager;
    private Context context = null;
    /**
     * Colors are ARGB ints used as the added part of a LightingColorFilter; the -1 default, which
     * stays only when no attributes were given, is opaque white as an ARGB int.
     */
    private int selectedColor = -1;
    private int deselectedColor = -1;
    /**
     * Drawable resource ids, where -1 means none is set and setSelectedIndicator falls back to
     * tinting another image.
     */
    private int selectedDrawable = -1;
    private int deselectedDrawable = -1;
    /**
     * Gap in pixels between neighbouring dots. Each dot gets half of it as its left and right
     * margin, so 5 gives 2 per side by integer division, a gap of 4.
     */
    private int indicatorSpacing = 5;
    private int animationDuration = 150;
    private float animationScale = 1.5f;
    private boolean enableAnimation = false;
    /**
     * Rebuilds the dots whenever the registered adapter reports a change, so the dot count follows
     * the page count. It reads the adapter through pager, so pager must be set while this observer
     * is registered.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateIndicatorCount(pager.getAdapter().getCount());
        }
    };

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Returns the raw data of a theme attribute, such as a color int; passing true makes
     * references resolve to their final value.
     */
    private int resolveThemeAttributeData(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /**
     * Replaces all dots with count new ones, each tagged with its page index. It needs context and
     * pager to be set; a count of 0 leaves no children, and setSelectedIndicator then returns
     * early.
     */
    private void updateIndicatorCount(int count) {
        removeAllViewsInLayout();
        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(context);
            indicator.setTag(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(indicatorSpacing / 2, 0, indicatorSpacing / 2, 0);
            layoutParams.gravity = Gravity.CENTER;
            addView(indicator, layoutParams);
        }
        setSelectedIndicator(pager.getCurrentItem());
    }

    /**
     * Keeps the context, which is used later to create the dots. The non-color defaults match the
     * field initial values; the selected color falls back to the theme's colorAccent. getDimension
     * converts the spacing to pixels.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
            selectedColor = arr.getColor(R.styleable.ViewPagerIndicator_selectedColor, resolveThemeAttributeData(context, R.attr.colorAccent));
            deselectedColor = arr.getColor(R.styleable.ViewPagerIndicator_deselectedColor, Color.LTGRAY);
            selectedDrawable = arr.getResourceId(R.styleable.ViewPagerIndicator_selectedDrawable, -1);
            deselectedDrawable = arr.getResourceId(R.styleable.ViewPagerIndicator_deselectedDrawable, -1);
            indicatorSpacing = (int) arr.getDimension(R.styleable.ViewPagerIndicator_indicatorSpacing, 5);
            enableAnimation = arr.getBoolean(R.styleable.ViewPagerIndicator_enableAnimation, false);
            animationDuration = arr.getInteger(R.styleable.ViewPagerIndicator_animationDuration, 150);
            animationScale = arr.getFloat(R.styleable.ViewPagerIndicator_animationScale, 1.5f);
            arr.recycle();
        }
    }

    /**
     * Uses two passes: every dot is reset to the deselected look (and scaled back to 1 when
     * animation is on), then the dot at pos gets the selected look. The deselected image is
     * deselectedDrawable if set, otherwise selectedDrawable, otherwise the built-in circle; only
     * the last two are tinted.
     */
    private void setSelectedIndicator(int pos) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView child = (ImageView) this.getChildAt(i);
            if (enableAnimation) {
                child.clearAnimation();
                child.animate().scaleX(1).scaleY(1).setDuration(animationDuration).start();
            }
            child.clearColorFilter();
            if (deselectedDrawable != -1) {
                child.setImageResource(deselectedDrawable);
            } else if (selectedDrawable != -1) {
                child.setImageResource(selectedDrawable);
                // Multiplying by 0 and adding the color discards the image's RGB and keeps its
                // alpha, so any image becomes a solid shape of that color.
                child.setColorFilter(new LightingColorFilter(0x000000, deselectedColor));
            } else {
                child.setImageResource(R.drawable.circle_drawable);
                child.setColorFilter(new LightingColorFilter(0x000000, deselectedColor));
            }
        }
        // getChildAt returns null for an index out of range, for example pos 0 when there are no
        // children.
        ImageView indicator = (ImageView) this.getChildAt(pos);
        // With no pages there is no dot to select.
        if (indicator == null) {
            return;
        }
        if (enableAnimation) indicator.animate().scaleX(animationScale).scaleY(animationScale).setDuration(animationDuration).start();
        // If selectedDrawable is not set, the image chosen in the first pass stays and is only
        // tinted. For example, with only deselectedDrawable set, the selected dot shows it tinted
        // with selectedColor.
        if (selectedDrawable != -1) {
            indicator.clearColorFilter();
            indicator.setImageResource(selectedDrawable);
        } else {
            indicator.setColorFilter(new LightingColorFilter(0x000000, selectedColor));
        }


    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        setSelectedIndicator(i);
    }

    /**
     * Moves the observer from the old adapter to the new one, so only the current adapter triggers
     * rebuilds; a null adapter clears all dots.
     */
    @Override
    public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        if (newAdapter != null) {
            updateIndicatorCount(newAdapter.getCount());
            newAdapter.registerDataSetObserver(dataSetObserver);
        } else {
            removeAllViews();
        }
    }

    /**
     * Detaches from any previous pager and its adapter before attaching. The new pager must
     * already have an adapter, because its count is read at once.
     */
    public void setPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(this);
            this.pager.removeOnAdapterChangeListener(this);
            if (this.pager.getAdapter() != null) {
                this.pager.getAdapter().unregisterDataSetObserver(dataSetObserver);
            }
            this.pager = null;
        }
        this.pager = pager;
        updateIndicatorCount(this.pager.getAdapter().getCount());
        this.pager.addOnPageChangeListener(this);
        this.pager.addOnAdapterChangeListener(this);
        this.pager.getAdapter().registerDataSetObserver(dataSetObserver);

    }
}
