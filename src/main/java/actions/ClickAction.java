package actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.status.DownloadStatusHolder;
import app.status.StatusItem;

/**
 * Forward button of a live status (kind 11): shares the status file of the holder's row through
 * the system share sheet.
 */
public final class ClickAction implements View.OnClickListener {
    public final DownloadStatusHolder holder;

    public ClickAction(int kind, DownloadStatusHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // NO_POSITION means the row is gone or not laid out yet, so there is no item to share and
        // the tap is ignored.
        int position = holder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Uri uri = ((StatusItem) holder.adapter.items.get(position)).uri;
        Intent send = new Intent(Intent.ACTION_SEND);
        // The type is guessed from the Uri text: any Uri containing "mp4" goes out as video, every
        // other one as image.
        send.setType(uri.toString().contains("mp4") ? "video/*" : "image/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content Uri without a storage permission of its own.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        holder.adapter.context.startActivity(Intent.createChooser(send, "Share"));
    }
}
