/*
 * LinearLayout layout parameters extended with scroll flags, an optional u4_2 scroll effect and an
 * optional interpolator. Constructors used from code set the flags to 1 and leave the other two
 * null. The XML constructor reads all three from styled attributes.
 */
package app.ui2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import app.attrs.StyleableAttrs;

import com.google.android.gms.internal.measurement.u4_2;

public final class ScrollLayoutParams extends LinearLayout.LayoutParams {
    public int scrollFlags;
    public u4_2 scrollEffect;
    public Interpolator scrollInterpolator;

    public ScrollLayoutParams() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        super(-1, -2);
        this.scrollFlags = 1;
    }

    public ScrollLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.scrollFlags = 1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.attrIdsB);
        // Indexes 0 to 2 are positions in StyleableAttrs.attrIdsB. The default of 1 set above is
        // overwritten, so a missing flags attribute yields 0, not 1.
        this.scrollFlags = obtainStyledAttributes.getInt(1, 0);
        // The effect is created only when attribute 0 equals 1; any other value, or no value,
        // leaves it null.
        this.scrollEffect = obtainStyledAttributes.getInt(0, 0) != 1 ? null : new u4_2(24);
        if (obtainStyledAttributes.hasValue(2)) {
            // Loaded only when attribute 2 is present; otherwise the interpolator stays null.
            this.scrollInterpolator = AnimationUtils.loadInterpolator(context, obtainStyledAttributes.getResourceId(2, 0));
        }
        // recycle releases the TypedArray, so it must come after the last read.
        obtainStyledAttributes.recycle();
    }

    public ScrollLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.scrollFlags = 1;
    }

    public ScrollLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
        this.scrollFlags = 1;
    }

    public ScrollLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.scrollFlags = 1;
    }
}
