/*
 * Stand-in for Firebase Installations' FirebaseInstallationsException (a library internal).
 */
package r7;

/**
 * An installation could not be registered or refreshed.
 */
public final class c_2 extends Exception {
    public c_2() {
        super("Firebase Installations Service is unavailable.");
    }
}
