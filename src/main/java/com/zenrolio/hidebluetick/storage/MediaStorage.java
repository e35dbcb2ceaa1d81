package com.zenrolio.hidebluetick.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders of the older version: the app directory in the app's external storage and, inside it,
 * the hidden {@code .cache} folder where the sender pictures are saved as {@code <title>.png}.
 */
public class MediaStorage {

    public File getAppDirectory(Context context) {
        // The path is built by hand under the external storage root. Nothing here creates the
        // folder.
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName());
    }

    public File getMediaDir(Context context) {
        return new File(getAppDirectory(context), ".cache");
    }

    public String getMediaDirPath(Context context) {
        return getMediaDir(context).getPath();
    }
}
