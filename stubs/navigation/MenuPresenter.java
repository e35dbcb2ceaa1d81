/*
 * Stand-in for Material's NavigationView menu presenter (a library internal).
 */
package navigation;

import android.view.View;

/**
 * Lays out a navigation menu: contentView holds the items, headerView the header.
 */
public class MenuPresenter {
    public int topInset;
    public View contentView;
    public View headerView;

    /**
     * Pads the menu's top by the current top inset.
     */
    public void updateTopPadding() {
        contentView.setPadding(0, topInset, 0, contentView.getPaddingBottom());
    }
}
