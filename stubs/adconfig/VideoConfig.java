// Stand-in for the Google Mobile Ads SDK class VideoOptions and its Builder (not served by any
// registry), under the name the app's files use.
package adconfig;

/**
 * Video options of native ads: {@code new VideoConfig()} is the builder, {@code new
 * VideoConfig(builder)} the options.
 */
public final class VideoConfig {
    public boolean startMuted = true;

    public VideoConfig() {
    }

    public VideoConfig(VideoConfig builder) {
        this.startMuted = builder.startMuted;
    }
}
