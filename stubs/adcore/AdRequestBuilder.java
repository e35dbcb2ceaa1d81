// Stand-in for the Google Mobile Ads SDK class AdRequest.Builder (not served by any registry),
// under the name the app's files use.
package adcore;

/** Builds an ad request; {@code new AdRequestData(builder)} is the request. */
public final class AdRequestBuilder {
}
