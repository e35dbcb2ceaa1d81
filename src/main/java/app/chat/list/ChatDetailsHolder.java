package app.chat.list;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.SingleChatActivity;

import notifications.ChatNotification;

/**
 * Summary row for one conversation. Tapping it opens SingleChatActivity for that sender.
 */
public final class ChatDetailsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final ImageView appIcon;
    public final TextView countText;
    public final TextView messageText;
    public final ImageView senderIcon;
    public final TextView senderNameText;
    public final TextView timeText;

    public ChatDetailsHolder(ChatListAdapter chatListAdapter, View view) {
        super(view);
        this.adapter = chatListAdapter;
        ImageView imageView = (ImageView) view.findViewById(R.id.SenderIcon);
        this.senderIcon = imageView;
        ImageView imageView2 = (ImageView) view.findViewById(R.id.appIconDetails);
        this.appIcon = imageView2;
        TextView textView = (TextView) view.findViewById(R.id.txtSenderName);
        this.senderNameText = textView;
        TextView textView2 = (TextView) view.findViewById(R.id.txtMessage);
        this.messageText = textView2;
        TextView textView3 = (TextView) view.findViewById(R.id.txtTIme);
        this.timeText = textView3;
        TextView txtCount = (TextView) view.findViewById(R.id.txtCount);
        this.countText = txtCount;
        // The whole row is the click target, not any single child view.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The position is resolved at click time rather than captured at bind time. A holder with
        // no RecyclerView gives -1 and the tap is ignored.
        int position = getAbsoluteAdapterPosition();
        if (position != -1) {
            ChatNotification notification = (ChatNotification) adapter.items.get(position);
            Intent intent = new Intent(adapter.context, SingleChatActivity.class);
            // These extra keys must match the ones SingleChatActivity reads, or the opened screen
            // gets nulls.
            intent.putExtra("senderID", notification.senderId);
            intent.putExtra("appName", notification.appName);
            intent.putExtra("appIcon", notification.appIcon);
            intent.putExtra("senderIcon", notification.senderIcon);
            intent.putExtra("senderName", notification.senderName);
            adapter.context.startActivity(intent);
        }
    }
}
