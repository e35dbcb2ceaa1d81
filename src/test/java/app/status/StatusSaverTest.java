package app.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolio.hidebluetick.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    /**
     * Each test gets its own folder as the shared storage root.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Shared storage as the system's documents provider serves it: ids are "primary:" + path. */
    public static class StorageProvider extends ContentProvider {
        /**
         * Static because the system creates the provider instance; the test sets root before
         * registering it.
         */
        static File root;

        static File file(Uri uri) {
            String id = DocumentsContract.getDocumentId(uri);
            // Drops the volume prefix, so "primary:Android/media" maps to root/Android/media.
            return new File(root, id.substring(id.indexOf(':') + 1));
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String id = DocumentsContract.getDocumentId(uri);
            // URIs that list children end in "children"; any other URI asks for the document
            // itself.
            boolean children = "children".equals(uri.getLastPathSegment());
            File[] files = children ? file(uri).listFiles() : new File[] {file(uri)};
            // listFiles gives no fixed order. Sorting makes rows come by name (a, b, c), so grid
            // positions are predictable.
            Arrays.sort(files);
            for (File f : files) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    switch (projection[i]) {
                        // A child's id is the parent id plus "/" and its name, so file() maps it
                        // back to the right file.
                        case Document.COLUMN_DOCUMENT_ID: row[i] = children ? id + "/" + f.getName() : id; break;
                        case Document.COLUMN_DISPLAY_NAME: row[i] = f.getName(); break;
                        // Every file is reported as image/jpeg, even c.mp4 and .nomedia.
                        case Document.COLUMN_MIME_TYPE: row[i] = f.isDirectory() ? Document.MIME_TYPE_DIR : "image/jpeg"; break;
                        default: row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] args) { return 0; }
    }

    /** Lets the loaders' background threads run and delivers their results, until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 seconds. Each round gives the background thread time
        // and then runs the main-looper tasks that fall due. It returns without failing, so
        // callers assert afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // A last 100 ms lets results posted just as done turned true reach the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The end of a pull-down gesture: the spinner shows and the layout's listener runs. */
    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        // The gesture is not simulated, so the listener is read from the library's private field.
        // The helper breaks if that field is renamed.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set before onRefresh, in the same order as a real pull.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View playButton(SavedStatusFragment grid, int position) {
        return grid.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btnPlay);
    }

    @Test
    public void liveStatusesListedSavedAndShownInTheSavedGrid() throws Exception {
        File statuses = new File(tmp.getRoot(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        Files.write(new File(statuses, "a.jpg").toPath(), new byte[] {1, 2, 3});
        Files.write(new File(statuses, "b.jpg").toPath(), new byte[] {4, 5});
        // .nomedia is present so the listing is shown to leave it out: two rows, not three.
        Files.write(new File(statuses, ".nomedia").toPath(), new byte[0]);
        StorageProvider.root = tmp.getRoot();
        // The authority of the system's external storage documents provider, which the app queries
        // for the status folder.
        Robolectric.setupContentProvider(StorageProvider.class, "com.android.externalstorage.documents");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Two panes of equal weight give both fragments a size, so their rows are laid out and
        // findViewHolderForAdapterPosition returns them.
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        FrameLayout top = new FrameLayout(activity);
        FrameLayout bottom = new FrameLayout(activity);
        top.setId(View.generateViewId());
        bottom.setId(View.generateViewId());
        screen.addView(top, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        screen.addView(bottom, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        activity.setContentView(screen);
        SavedStatusFragment live = new SavedStatusFragment();
        StatusGridFragment saved = new StatusGridFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(top.getId(), live).add(bottom.getId(), saved).commitNow();
        SwipeRefreshLayout liveLayout = (SwipeRefreshLayout) live.binding.third;
        SwipeRefreshLayout savedLayout = (SwipeRefreshLayout) saved.binding.third;
        // Both fragments load on their own at start; this waits until both spinners stop.
        await(() -> !liveLayout.isRefreshing() && !savedLayout.isRefreshing());

        assertEquals(2, live.recyclerView.getChildCount());
        // Nothing has been saved yet, so the saved grid is empty.
        assertEquals(0, saved.recyclerView.getChildCount());

        RecyclerView.ViewHolder first = live.recyclerView.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.btnDownload).performClick();
        // Saving copies the file under its own name into status/ in the external cache, with its
        // bytes unchanged.
        File copy = new File(activity.getExternalCacheDir(), "status/a.jpg");
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));

        pullDown(savedLayout);
        // The spinner is already off after the pull, before the reload result has arrived.
        assertFalse(savedLayout.isRefreshing());
        await(() -> saved.statuses.size() > 0);
        assertEquals(1, saved.recyclerView.getChildCount());
        assertEquals(Uri.fromFile(copy), ((StatusItem) saved.statuses.get(0)).uri);

        // c.mp4 sorts after a and b, so it lands at position 2.
        Files.write(new File(statuses, "c.mp4").toPath(), new byte[] {6});
        pullDown(liveLayout);
        await(() -> live.statuses.size() > 2);
        assertEquals(3, live.recyclerView.getChildCount());
        // Only a video gets the play button.
        assertEquals(View.GONE, playButton(live, 0).getVisibility());
        assertEquals(View.VISIBLE, playButton(live, 2).getVisibility());
    }
}
