/*
 * Stand-in for Material's SideSheetBehavior state-settling tracker (a library internal).
 */
package sheets;

/**
 * Tracks a side sheet settling toward {@code targetState} (ActionRunnable kind 14);
 * {@code behavior} is the sheet's SideSheetBehavior.
 */
public class SheetStateSettler {
    public boolean settling;
    public Object behavior;
    public int targetState;
}
