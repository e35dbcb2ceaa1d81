package app.text;

import android.text.TextWatcher;

/**
 * Empty placeholder for {@link TextWatcher} callbacks that
 * you don't need to implement.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * This is final, so subclasses cannot override it; they still have to implement
     * afterTextChanged.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
