/*
 * RecyclerView view holder for a status grid cell that has a download button. It looks up its
 * image views once at construction so that binding code reuses them instead of searching the
 * layout again, and it keeps the adapter that created it. Each lookup yields null if the layout
 * lacks that id.
 */
package app.status;

import android.view.View;
import android.widget.ImageView;

import com.zenrolio.hidebluetick.R;

import app.chat.list.ChatListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class DownloadStatusHolder extends RecyclerView.ViewHolder {
    public final ImageView statusImage;
    public final ImageView forwardButton;
    public final ImageView downloadButton;
    public final ImageView playButton;
    public final ChatListAdapter adapter;

    public DownloadStatusHolder(ChatListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;


        statusImage = view.findViewById(R.id.imgStatus);
        forwardButton = view.findViewById(R.id.btnForward);
        downloadButton = view.findViewById(R.id.btnDownload);
        playButton = view.findViewById(R.id.btnPlay);


    }
}
