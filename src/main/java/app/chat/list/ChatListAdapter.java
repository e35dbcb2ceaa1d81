package app.chat.list;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrolio.hidebluetick.R;

import java.util.ArrayList;
import java.util.List;

import actions.ClickAction;
import app.actions.ButtonClickListener;
import app.status.DownloadStatusHolder;
import app.status.StatusHolder;
import app.status.StatusItem;
import notifications.ChatNotification;
import util.AppUtils;

/**
 * One adapter serves four row kinds chosen by mode: 0 is chat messages, 1 is chat summaries, 2 is
 * StatusHolder rows, and any other value is DownloadStatusHolder rows. Items must be
 * ChatNotification in modes 0 and 1 and StatusItem otherwise, or binding throws
 * ClassCastException.
 */
public final class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public List items;
    public final Context context;

    /**
     * The caller's list is kept by reference, so in modes other than 0 a later setItems clears and
     * refills that same list object.
     */
    public ChatListAdapter(Context context, List items, int mode) {
        this.mode = mode;
        this.items = items;
        this.context = context;
    }

    public ChatListAdapter(Context context, int mode) {
        this.mode = mode;
        this.items = new ArrayList();
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the same list, so the switch never changes the result.
        switch (mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // View types differ only in mode 0, where any messageType other than 1 gives a receiver
        // row. Every other mode returns 0 and uses a single layout.
        switch (mode) {
            case 0:
                // 1: sender row, 2: receiver row
                return ((ChatNotification) this.items.get(i)).messageType != 1 ? 2 : 1;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Uri imageUri;
        switch (mode) {
            case 0:
                ChatNotification eNotification = (ChatNotification) this.items.get(i);
                // The holder class, not the item, picks the views to fill. The two always agree
                // because onCreateViewHolder builds the holder from the same view type.
                if (viewHolder instanceof SenderMessageHolder) {
                    SenderMessageHolder senderMessageHolder = (SenderMessageHolder) viewHolder;
                    senderMessageHolder.messageText.setText(eNotification.message);
                    // timestamp is parsed as a decimal long, so a non-numeric or empty value
                    // throws NumberFormatException during binding.
                    senderMessageHolder.chatCountText.setText(AppUtils.formatTime(Long.parseLong(eNotification.timestamp)));
                } else if (viewHolder instanceof ReceiverMessageHolder) {
                    ReceiverMessageHolder receiverMessageHolder = (ReceiverMessageHolder) viewHolder;
                    receiverMessageHolder.messageText.setText(eNotification.message);
                    receiverMessageHolder.chatCountText.setText(AppUtils.formatTime(Long.parseLong(eNotification.timestamp)));
                }
                break;
            case 1:
                ChatDetailsHolder chatDetailsHolder = (ChatDetailsHolder) viewHolder;
                ChatNotification eNotification1 = (ChatNotification) this.items.get(i);
                chatDetailsHolder.senderNameText.setText(String.valueOf(eNotification1.senderName));
                chatDetailsHolder.messageText.setText(eNotification1.message);
                chatDetailsHolder.timeText.setText(AppUtils.formatTime(Long.parseLong(eNotification1.timestamp)));
                int count = eNotification1.unreadCount;
                // A zero count hides the badge. A non-zero count must set it visible again,
                // because a recycled row may still have it GONE.
                if (count == 0) {
                    chatDetailsHolder.countText.setVisibility(View.GONE);
                } else {
                    chatDetailsHolder.countText.setText(String.valueOf(count));
                    chatDetailsHolder.countText.setVisibility(View.VISIBLE);
                }
                Glide.with(chatDetailsHolder.adapter.context).load(eNotification1.senderIcon).placeholder(R.drawable.slogo).into(chatDetailsHolder.senderIcon);
                Glide.with(chatDetailsHolder.adapter.context).load(eNotification1.appIcon).placeholder(R.drawable.slogo).into(chatDetailsHolder.appIcon);
                break;
            case 2:
                StatusHolder statusHolder = (StatusHolder) viewHolder;
                imageUri = ((StatusItem) this.items.get(i)).uri;
                Glide.with(statusHolder.adapter.context).load(imageUri).placeholder(R.drawable.ic_voice).into(statusHolder.statusImage);
                // The check matches "mp4" anywhere in the URI string; any other item, "opus"
                // included, hides the button, also on a reused row.
                if (imageUri.toString().contains("mp4")) {
                    statusHolder.playButton.setVisibility(View.VISIBLE);
                } else {
                    statusHolder.playButton.setVisibility(View.GONE);
                }
                statusHolder.forwardButton.setOnClickListener(new ButtonClickListener(statusHolder, 4, imageUri));
                break;
            default:
                DownloadStatusHolder statusHolder1 = (DownloadStatusHolder) viewHolder;
                imageUri = ((StatusItem) this.items.get(i)).uri;
                Glide.with(statusHolder1.adapter.context).load(imageUri).placeholder(R.drawable.ic_voice).into(statusHolder1.statusImage);
                if (imageUri.toString().contains("mp4")) {
                    statusHolder1.playButton.setVisibility(View.VISIBLE);
                } else {
                    statusHolder1.playButton.setVisibility(View.GONE);
                }
                statusHolder1.forwardButton.setOnClickListener(new ClickAction(11, statusHolder1));
                statusHolder1.downloadButton.setOnClickListener(new ButtonClickListener(statusHolder1, 5, imageUri));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // In mode 0, view type 1 gets the sender layout and anything else gets the receiver
        // layout, mirroring getItemViewType.
        switch (mode) {
            case 0:
                if (i == 1) {
                    View receiver = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_sender_message, recyclerView, false);
                    return new SenderMessageHolder(receiver);
                } else {
                    View receiver = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_receiver_message, recyclerView, false);
                    return new ReceiverMessageHolder(receiver);
                }
            case 1:
                // Holders receive the adapter so clicks and image loads can reach its current
                // items and context.
                return new ChatDetailsHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_chat_details, recyclerView, false));
            case 2:
                return new StatusHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_save_status_item, recyclerView, false));
            default:
                return new DownloadStatusHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_status_item, recyclerView, false));
        }
    }

    /**
     * Mode 0 adopts the given list itself. Other modes copy its contents into the current list, so
     * later changes to the argument are not seen. Either way the whole list is redrawn with no
     * per-item change events.
     */
    public final void setItems(List list) {
        switch (mode) {
            case 0:
                this.items = list;
                notifyDataSetChanged();
                break;
            default:
                this.items.clear();
                this.items.addAll(list);
                notifyDataSetChanged();
                break;
        }
    }
}
