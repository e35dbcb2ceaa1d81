/*
 * Stand-in for Firebase Installations' PersistedInstallationEntry as ActionRunnable kind 18
 * reads it (a library internal).
 */
package entries;

/**
 * A stored installation entry as ActionRunnable kind 18 reads it. Every entry is an s7.b_2, which
 * holds the id, token and the full registration state; {@code status} is null for the states
 * InstallationStatus does not name (registered, register error).
 */
public abstract class InstallationEntry {
    public final InstallationStatus status;

    protected InstallationEntry(InstallationStatus status) {
        this.status = status;
    }
}
