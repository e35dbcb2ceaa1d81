/*
 * Background loader that builds the list of StatusItem Uris for the status pages. Type 0 walks a
 * fixed storage-access document tree, finds its ".Statuses" subfolder and adds each file there
 * except ".nomedia" entries. Any other type lists every entry in the "status" folder of the app's
 * external cache directory. AsyncTaskLoader runs loadInBackground off the main thread, and an
 * empty list is returned when nothing matches.
 */
package app.status;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import androidx.documentfile.provider.DocumentFile;
import androidx.loader.content.AsyncTaskLoader;

public final class StatusLoader extends AsyncTaskLoader<ArrayList> {

    public final Context context;
    public final int type;

    public StatusLoader(Context context, int type) {
        super(context);
        this.type = type;
        this.context = context;
    }

    // 0 lists WhatsApp's ".Statuses" folder, anything else the files kept in the cache's "status" folder
    public final ArrayList loadInBackground() {
        switch (type) {

            case 0:
                Uri originalDir = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia");

                ArrayList<StatusItem> output = new ArrayList<>();
                DocumentFile directory = DocumentFile.fromTreeUri(context, originalDir);
                if (directory.isDirectory()) {
                    DocumentFile[] files = directory.listFiles();
                    DocumentFile needed = null;

                    // Only a direct child directory named exactly ".Statuses" counts, and the
                    // search stops at the first match. A plain file with that name is skipped by
                    // the isDirectory test.
                    for (DocumentFile file : files) {
                        if (!file.isDirectory()) continue;
                        String name = file.getName();

                        if (".Statuses".equals(name)) {
                            needed = file;
                            break;
                        }
                    }

                    if (needed != null) {
                        if (needed.isDirectory()) {
                            files = needed.listFiles();

                            for (DocumentFile file : files) {
                                // Subfolders are skipped, so only files directly inside
                                // ".Statuses" are listed, not nested ones.
                                if (file.isDirectory()) continue;
                                String name = file.getName();

                                // endsWith drops any name ending in ".nomedia". Both ".nomedia"
                                // and "x.nomedia" are excluded, while "a.jpg" is kept.
                                if (!name.endsWith(".nomedia")) {
                                    StatusItem item = new StatusItem(file.getUri());
                                    output.add(item);
                                    String s = file.getUri().getPath();
                                    Log.d("status-ok", s);
                                }

                            }

                        }

                    }

                }

                return output;
            default:
                ArrayList<StatusItem> output1 = new ArrayList<>();
                // If getExternalCacheDir returns null, the two-argument File constructor with a
                // null parent resolves "status" as a relative path, and isDirectory then tests
                // that path.
                File directory1 = new File(context.getExternalCacheDir(), "status");
                if (directory1.isDirectory()) {
                    // listFiles returns null on an I/O error, hence the check. Every entry,
                    // subdirectories included, becomes an item, in the unspecified order that
                    // listFiles gives.
                    File[] files = directory1.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            Uri uri = Uri.fromFile(file);
                            StatusItem item = new StatusItem(uri);
                            output1.add(item);
                        }
                    }
                }
                return output1;

        }
    }

}
