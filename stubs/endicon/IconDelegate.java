/*
 * Stand-in for Material's end icon delegate of TextInputLayout (a library internal).
 */
package endicon;

/**
 * An end icon of a text field that can be shown or hidden again (ActionRunnable kind 15).
 */
public interface IconDelegate {
    void refresh(boolean show);
}
