/*
 * Stand-in for Firebase Installations' token expiry utilities (a library internal).
 */
package r7;

/**
 * Token expiry settings: {@code b} is the margin in seconds before the end of a token's lifetime
 * from which it counts as expired. {@code a} stands for the clock; the expiry check reads
 * System.currentTimeMillis() and only checks that it is set.
 */
public final class f_2 {
    public static final long b = 3600L;
    public final Object a = new Object();
}
