// Stand-in for the Google Mobile Ads SDK class AdRequest (not served by any registry), under the
// name the app's files use.
package adcore;

/** An ad request, built from an AdRequestBuilder. */
public final class AdRequestData {
    public AdRequestData(AdRequestBuilder builder) {
    }
}
