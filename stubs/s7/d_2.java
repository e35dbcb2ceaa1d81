/*
 * Stand-in for Firebase Installations' RegistrationStatus (a library internal).
 */
package s7;

/**
 * The registration state of an installation entry (app.text.TaskRunnable).
 */
public enum d_2 {
    REGISTER_ERROR,
    UNREGISTERED,
    REGISTERED,
    NOT_GENERATED,
    ATTEMPT_MIGRATION
}
