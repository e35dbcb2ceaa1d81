/*
 * Immutable value pairing a status code with a wait time in milliseconds, with equality, hashing
 * and a text form over both fields. Status is compared and hashed through Ordinals and printed by
 * name through StatusLabels.
 */
package app.backend;

import ordinals.Ordinals;

public final class BackendResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // Zero is refused with a NullPointerException worded as a null status; any other int is
        // accepted.
        if (status == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendResponse) {
            BackendResponse backendResponse = (BackendResponse) obj;
            if (!Ordinals.equal(this.status, backendResponse.status) || this.nextRequestWaitMillis != backendResponse.nextRequestWaitMillis) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The statusHash step combines the status hash with the usual 1000003 multiplier.
        int statusHash = (Ordinals.hash(this.status) ^ 1000003) * 1000003;
        long millis = this.nextRequestWaitMillis;
        // Folds the 64-bit wait into 32 bits by XOR of its halves, as Long.hashCode does; for
        // example 1L<<32 gives 1.
        return statusHash ^ ((int) (millis ^ (millis >>> 32)));
    }

    @Override
    public final String toString() {
        return "BackendResponse{status=" + labels.StatusLabels.nameOf(this.status) + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
