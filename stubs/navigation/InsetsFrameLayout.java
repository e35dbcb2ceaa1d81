/*
 * Stand-in for Material's ScrimInsetsFrameLayout (a library internal).
 */
package navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * A frame that keeps the window insets it was given and may paint a foreground inside them;
 * presenter lays out its navigation menu.
 */
public class InsetsFrameLayout extends FrameLayout {
    public Rect insetRect;
    public Drawable insetForeground;
    public MenuPresenter presenter;

    public InsetsFrameLayout(Context context) {
        super(context);
    }
}
