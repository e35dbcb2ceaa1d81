package com.bumptech.glide;

import android.os.Bundle;

/**
 * Static helpers for notification extras.
 */
public final class d_2 {

    /** The notification's text ("android.text") as a String, or null when it has none. */
    public static String v(Bundle extras) {
        CharSequence text = extras.getCharSequence("android.text");
        return text == null ? null : text.toString();
    }
}
