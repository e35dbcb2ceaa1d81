/*
 * RecyclerView view holder for a status grid cell without a download button. It finds the image,
 * forward and play views once at construction so that binding reuses them, and it keeps the
 * adapter that created it. A missing id leaves that field null.
 */
package app.status;

import android.view.View;
import android.widget.ImageView;

import com.zenrolio.hidebluetick.R;

import app.chat.list.ChatListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class StatusHolder extends RecyclerView.ViewHolder {
    public final ImageView statusImage;
    public final ImageView forwardButton;
    public final ImageView playButton;
    public final ChatListAdapter adapter;

    public StatusHolder(ChatListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;


        statusImage = view.findViewById(R.id.imgStatus);
        forwardButton = view.findViewById(R.id.btnForward);
        playButton = view.findViewById(R.id.btnPlay);


    }
}
