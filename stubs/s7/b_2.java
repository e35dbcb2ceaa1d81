/*
 * Stand-in for Firebase Installations' PersistedInstallationEntry (a library internal).
 */
package s7;

import entries.InstallationEntry;
import entries.InstallationStatus;

/**
 * A stored installation entry: id {@code a}, state {@code b}, auth token {@code c}, token lifetime
 * {@code e} and token creation time {@code f}, both in seconds. It is also the
 * entries.InstallationEntry that ActionRunnable kind 18 reads.
 */
public final class b_2 extends InstallationEntry {
    public final String a;
    public final d_2 b;
    public final String c;
    public final long e;
    public final long f;

    public b_2(String id, d_2 state, String token, long expiresIn, long createdAt) {
        super(statusOf(state));
        this.a = id;
        this.b = state;
        this.c = token;
        this.e = expiresIn;
        this.f = createdAt;
    }

    private static InstallationStatus statusOf(d_2 state) {
        for (InstallationStatus status : InstallationStatus.values()) {
            if (status.name().equals(state.name())) {
                return status;
            }
        }
        return null;
    }
}
