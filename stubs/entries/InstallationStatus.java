/*
 * Stand-in for Firebase Installations' RegistrationStatus as ActionRunnable kind 18 reads it
 * (a library internal).
 */
package entries;

/**
 * The states of an installation entry that ActionRunnable kind 18 tells apart.
 */
public enum InstallationStatus {
    NOT_GENERATED,
    ATTEMPT_MIGRATION,
    UNREGISTERED
}
