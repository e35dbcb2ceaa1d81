package app.text;

import android.content.Context;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

/**
 * Holds a TextPaint together with the measured width and ascent of its text.
 * The dirty flag marks when the text has to be measured again.
 */
public final class TextPaintHolder {
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public float textWidth, textAscent;
    public o6.d_2 delegate;
    public final g6.b_2 callback = new g6.b_2(1, this);
    public boolean dirty = true;
    /**
     * Weak, so the holder never keeps the view alive; every read is null-checked.
     */
    public WeakReference viewRef = new WeakReference<StatefulView>(null);

    public TextPaintHolder(final StatefulView v) {
        this.viewRef = new WeakReference<>(v);
    }

    /**
     * Null text gives zero width and ascent; either way dirty is cleared.
     */
    public void setText(final String text) {
        textWidth = text == null ? 0
                : paint.measureText(text, 0, text.length());
        // Font ascent is negative above the baseline, so abs yields a positive height.
        textAscent = text == null ? 0
                : Math.abs(paint.getFontMetrics().ascent);
        dirty = false;
    }

    public void setDelegate(final o6.d_2 d,
                            final Context ctx) {
        // The same delegate again applies nothing and causes no redraw.
        if (delegate == d) return;
        delegate = d;
        if (d != null) {
            d.f(ctx, paint, callback);
            final StatefulView v = (StatefulView) viewRef.get();
            if (v != null) {
                // Apply the view's drawable state before the second update.
                paint.drawableState = v.getState();
            }
            d.e(ctx, paint, callback);
            // A new style can change the metrics, so the text must be measured again.
            dirty = true;
        }
        // Redraws even when the delegate was cleared to null.
        final StatefulView v = (StatefulView) viewRef.get();
        if (v != null) {
            v.invalidate();
            v.onStateChange(v.getState());
        }
    }
}
