// Stand-in for the Google Mobile Ads SDK view com.google.android.gms.ads.nativead.MediaView (not
// served by any registry); inflatable from XML.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adclient.MediaContentImpl;

/** Shows the media of a native ad. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the SDK's MediaView displays the content.
     */
    public void setMediaContent(MediaContentImpl mediaContent) {
    }
}
