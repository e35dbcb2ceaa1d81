/*
 * Holds one history row's views so a recycled row skips findViewById lookups.
 */
package app.solvorix;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class HistoryViewHolder {
    public LinearLayout deleteButton;
    public TextView numberText;
    public LinearLayout sendButton;
}
