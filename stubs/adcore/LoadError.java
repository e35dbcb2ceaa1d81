// Stand-in for the Google Mobile Ads SDK class LoadAdError (not served by any registry), under the
// name the app's files use.
package adcore;

/** Why an ad failed to load. */
public final class LoadError {
    public final int code;
    public final String message;
    public final String domain;

    public LoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The "no fill" error (code 3) that every load of this stand-in reports. */
    public static LoadError noFill() {
        return new LoadError(3, "No fill.", "com.google.android.gms.ads");
    }
}
