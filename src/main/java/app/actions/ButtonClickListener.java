package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrolio.hidebluetick.MainActivity;
import com.zenrolio.hidebluetick.Startup;
import com.zenrolio.hidebluetick.purchase.PurchaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.status.DownloadStatusHolder;
import app.status.StatusHolder;

/**
 * Click handler with one job per kind: 2 the drawer-header purchase button (MainActivity,
 * DrawerLayout), 3 the onboarding Next button (Startup, ViewPager2), 4 forward a saved status
 * (StatusHolder, file Uri), 5 save a live status (DownloadStatusHolder, Uri).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object extra;

    public ButtonClickListener(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                MainActivity activity = (MainActivity) owner;
                // The drawer is closed after the launch, so it is shut when the user comes back.
                activity.startActivity(new Intent(activity.getApplicationContext(), PurchaseActivity.class));
                ((DrawerLayout) extra).closeDrawer(GravityCompat.START);
                return;
            }
            case 3: {
                Startup startup = (Startup) owner;
                ViewPager2 pager = (ViewPager2) extra;
                // Pages run from 0 to count-1. With 3 pages, Next on page 1 goes to page 2. On
                // page 2, next would be 3, which is not below 3, so onboarding ends.
                int next = pager.getCurrentItem() + 1;
                if (next < pager.getAdapter().getItemCount()) {
                    pager.setCurrentItem(next, true);
                    return;
                }
                // Next on the last page ends onboarding; opened from the splash it goes on to the
                // main screen, otherwise back to the screen that opened it.
                startup.getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE).edit()
                        .putBoolean("FirstTime", false).apply();
                // Comparing from the literal also handles a null referrer.
                if ("splash".equals(startup.referrer)) {
                    startup.startActivity(new Intent(startup, MainActivity.class));
                }
                // Finishing after the launch keeps onboarding off the back stack.
                startup.finish();
                return;
            }
            case 4: {
                Context context = ((StatusHolder) owner).adapter.context;
                // Saved statuses are files in the app's cache; they leave the app as content Uris.
                Uri uri = (Uri) extra;
                // The authority must match the FileProvider declared as "<package>.fileprovider".
                // A file outside that provider's paths throws IllegalArgumentException.
                Uri shared = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                        new File(uri.getPath()));
                Intent send = new Intent(Intent.ACTION_SEND);
                // The type is guessed from "mp4" in the Uri, the same way as for live statuses.
                send.setType(uri.toString().contains("mp4") ? "video/*" : "image/*");
                send.putExtra(Intent.EXTRA_STREAM, shared);
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // NEW_TASK lets the chooser start from a context that is not an Activity.
                context.startActivity(Intent.createChooser(send, "Share")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            default: {
                Context context = ((DownloadStatusHolder) owner).adapter.context;
                Uri uri = (Uri) extra;
                // A status document id ends in its file name, e.g. ".../.Statuses/abc.jpg".
                File file = new File(context.getExternalCacheDir(), "status/" + new File(uri.getLastPathSegment()).getName());
                // If the folder cannot be made, opening the output fails and the failure toast
                // shows.
                file.getParentFile().mkdirs();
                // Both streams close when the block ends, on failure as well.
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                        OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                    Toast.makeText(context, "Status saved", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any exception ends here with this toast, including the one raised when
                    // openInputStream returns null.
                    Toast.makeText(context, "Could not save the status", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
