// Stand-in for the Google Mobile Ads SDK's MediaContent implementation (not served by any
// registry), under the name the app's files use.
package adclient;

import com.google.android.gms.internal.ads.oj;

import compat.VideoControl;

/** The media of a native ad: its remote source and its video controller. */
public final class MediaContentImpl {
    public final VideoControl videoController = new VideoControl();
    public final oj source;

    public MediaContentImpl(oj source) {
        this.source = source;
    }
}
