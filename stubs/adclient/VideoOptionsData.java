// Stand-in for the Google Mobile Ads SDK's internal parcel of VideoOptions (not served by any
// registry), under the name the app's files use.
package adclient;

import adconfig.VideoConfig;

/** Video options as handed to the SDK's remote loader. */
public final class VideoOptionsData {
    public VideoOptionsData(VideoConfig config) {
    }
}
