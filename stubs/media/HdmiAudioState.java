// Stand-in for the Google Mobile Ads SDK's HDMI audio plug state (not served by any registry),
// under the name the app's files use.
package media;

/** 0 until a plug broadcast is seen, then 1 unplugged or 2 plugged. */
public final class HdmiAudioState {
    public static int plugState;
}
