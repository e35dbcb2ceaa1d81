/*
 * Collects StaticLayout settings in public fields, each given a default in the constructor, and
 * build() turns them into a StaticLayout through StaticLayout.Builder. The defaults cover the
 * whole text with normal alignment, unlimited lines, no extra spacing, hyphenation frequency 1,
 * padding included and no ellipsis.
 */
package app.text;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Minimal builder pattern wrapper for StaticLayout creation.
 */
public final class TextLayoutBuilder {
    public final TextPaint paint;
    public final int width;
    public Layout.Alignment alignment;
    public int maxLines;
    public float spacingAdd;
    public float spacingMult;
    public int hyphenationFrequency;
    public boolean includePad;
    public boolean rtl;
    public CharSequence text;
    public int end;
    public TextUtils.TruncateAt ellipsizeAt;

    public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0f;
        this.spacingMult = 1f;
        this.hyphenationFrequency = 1;
        this.includePad = true;
        this.ellipsizeAt = null;
    }

    public StaticLayout build() {
        if (text == null) text = "";
        int w = Math.max(0, width);

        CharSequence text = this.text;
        // Single-line text is shortened to the width first, so end below may exceed its new
        // length.
        if (maxLines == 1) {
            text = TextUtils.ellipsize(text, paint, w, ellipsizeAt);
        }
        // end is clamped to the possibly shortened text and written back to the field. For
        // example, 40 characters ellipsized to 12 with end 40 gives 12, and that value is kept for
        // later builds.
        end = Math.min(text.length(), end);
        int safeEnd = end;
        // Changes the alignment field itself, so it stays ALIGN_OPPOSITE on later builds.
        if (this.rtl && maxLines == 1) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        final StaticLayout.Builder b = StaticLayout.Builder
                .obtain(text, 0, safeEnd, paint, w);
        b.setAlignment(alignment);
        b.setIncludePad(includePad);
        b.setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        if (ellipsizeAt != null) b.setEllipsize(ellipsizeAt);
        b.setMaxLines(maxLines);
        if (spacingAdd != 0f || spacingMult != 1f) {
            b.setLineSpacing(spacingAdd, spacingMult);
        }
        // Hyphenation is set only for layouts that may wrap to more than one line.
        if (maxLines > 1) {
            b.setHyphenationFrequency(hyphenationFrequency);
        }
        return b.build();
    }
}
