package app.backpress;

/**
 * Declares no members of its own beyond those of androidx.lifecycle.t_2.
 */
public interface OnBackPressedOwner extends androidx.lifecycle.LifecycleOwner {
}
