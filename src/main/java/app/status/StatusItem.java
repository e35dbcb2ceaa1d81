/*
 * Immutable holder for one status file's Uri, which may be a content or a file Uri.
 */
package app.status;

import android.net.Uri;

public final class StatusItem {
    public final Uri uri;

    public StatusItem(Uri uri) {
        this.uri = uri;
    }
}
