/*
 * Stand-in for Firebase Installations' PersistedInstallationEntry builder (a library internal).
 */
package builders;

import entries.InstallationEntry;
import entries.InstallationStatus;

import s7.b_2;
import s7.d_2;

/**
 * Copies an installation entry with a new id and state (ActionRunnable kind 18).
 */
public final class EntryBuilder {
    public String id;
    private d_2 state;
    private final String token;
    private final long expiresIn;
    private final long createdAt;

    public EntryBuilder(InstallationEntry entry) {
        b_2 source = (b_2) entry;
        this.id = source.a;
        this.state = source.b;
        this.token = source.c;
        this.expiresIn = source.e;
        this.createdAt = source.f;
    }

    public void setStatus(InstallationStatus status) {
        this.state = d_2.valueOf(status.name());
    }

    public InstallationEntry build() {
        return new b_2(id, state, token, expiresIn, createdAt);
    }
}
