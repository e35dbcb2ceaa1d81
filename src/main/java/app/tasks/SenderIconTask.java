package app.tasks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.service.notification.StatusBarNotification;

import com.zenrolio.hidebluetick.NotiSave.services.NotiService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a stored notification's large icon as the sender icon, at the path kept in the sender
 * row: "&lt;external cache&gt;/&lt;package&gt;/&lt;title&gt;.png". Started after the chat row is written.
 */
public final class SenderIconTask implements Runnable {

    public final NotiService service;
    public final StatusBarNotification sbn;
    public final String title;

    public SenderIconTask(NotiService service, StatusBarNotification sbn, String title) {
        this.service = service;
        this.sbn = sbn;
        this.title = title;
    }

    @Override
    public final void run() {
        Icon icon = sbn.getNotification().getLargeIcon();
        File dir = service.getApplicationContext().getExternalCacheDir();
        // A notification without a large icon keeps the sender's previous picture, if any.
        if (icon == null || dir == null) {
            return;
        }
        // title becomes the file name unchanged. Package com.x with title Team gives "<external
        // cache>/com.x/Team.png". A "/" in the title adds a folder level.
        savePng(icon.loadDrawable(service), new File(dir, sbn.getPackageName() + "/" + title + ".png"));
    }

    /**
     * Draws the drawable into a bitmap and writes it as PNG, creating the folders on the way; a
     * failed write leaves no icon.
     */
    public static void savePng(Drawable drawable, File file) {
        if (drawable == null) {
            return;
        }
        // Some drawables report an intrinsic size of -1. Forcing at least 1 px keeps createBitmap
        // from throwing.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Bounds must be set before draw; with the default empty bounds, nothing is painted.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        // Creates the package folder on the first save.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException ignored) {
        }
    }
}
