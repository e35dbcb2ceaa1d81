/*
 * One app parsed from saved settings: label, package name and icon URL.
 */
package app.blocked;

public final class AppEntry {
    public String label;
    public String packageName;
    public String iconUrl;
}
