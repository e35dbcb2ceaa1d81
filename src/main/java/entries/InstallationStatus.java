package entries;

/**
 * The states of an installation entry that ActionRunnable kind 18 tells apart.
 */
public enum InstallationStatus {
    NOT_GENERATED,
    ATTEMPT_MIGRATION,
    UNREGISTERED
}
