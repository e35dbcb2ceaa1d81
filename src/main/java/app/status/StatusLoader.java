package app.status;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import documents.TreeDocument;
import loading.BackgroundLoader;

/**
 * Loader that lists status files as StatusItems; type selects the source.
 */
public final class StatusLoader extends BackgroundLoader {

    public final Context context;
    public final int type;

    public StatusLoader(Context context, int type) {
        super(context);
        this.type = type;
        this.context = context;
    }

    // 0 lists WhatsApp's ".Statuses" folder, anything else the files kept in the cache's "status" folder
    public final ArrayList listStatuses() {
        switch (type) {

            case 0:
                Uri originalDir = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia");

                ArrayList<StatusItem> output = new ArrayList<>();
                // The document is built from the tree's own ID, so listing starts at the tree root
                // itself.
                TreeDocument directory = new TreeDocument(null, context,
                        DocumentsContract.buildDocumentUriUsingTree(originalDir, DocumentsContract.getTreeDocumentId(originalDir)));
                if (directory.isDirectory()) {
                    TreeDocument[] files = directory.listFiles();
                    TreeDocument needed = null;

                    // Only the first subdirectory whose name exactly equals ".Statuses" is used;
                    // the match is case-sensitive.
                    for (TreeDocument file : files) {
                        if (!file.isDirectory()) continue;
                        String name = com.bumptech.glide.f_2.G((Context) file.context, (Uri) file.uri, "_display_name");

                        if (".Statuses".equals(name)) {
                            needed = file;
                            break;
                        }
                    }

                    // If no such folder exists, the result is an empty list, never null.
                    if (needed != null) {
                        if (needed.isDirectory()) {
                            files = needed.listFiles();

                            for (TreeDocument file : files) {
                                if (file.isDirectory()) continue;
                                String name = com.bumptech.glide.f_2.G((Context) file.context, (Uri) file.uri, "_display_name");

                                // Files ending in ".nomedia" are skipped. Every other plain file
                                // becomes an item, in listing order.
                                if (!name.endsWith(".nomedia")) {
                                    StatusItem item = new StatusItem((Uri) file.uri);
                                    output.add(item);
                                    String s = ((Uri) file.uri).getPath().toString();
                                    Log.d("status-ok", s);
                                }

                            }

                        }

                    }

                }

                return output;
            default:
                // Lists every entry of the "status" folder in the external cache, with no
                // filtering; subfolders are included as items.
                ArrayList<StatusItem> output1 = new ArrayList<>();
                File directory1 = new File(context.getExternalCacheDir(), "status");
                if (directory1.isDirectory()) {
                    File[] files = directory1.listFiles();
                    // listFiles returns null on an I/O error, and that case yields an empty list.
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
