/*
 * Stand-in for Material's drop-down end icon delegate of TextInputLayout (a library internal).
 */
package endicon;

import android.widget.AutoCompleteTextView;

/**
 * The drop-down end icon of a text field (ActionRunnable kind 16): its field, whether its popup
 * shows, and the checked state of the icon.
 */
public abstract class DropdownDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public abstract void setEndIconChecked(boolean checked);
}
