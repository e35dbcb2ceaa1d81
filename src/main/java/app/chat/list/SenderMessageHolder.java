package app.chat.list;

import android.view.View;
import android.widget.TextView;

import com.zenrolio.hidebluetick.R;

import androidx.recyclerview.widget.RecyclerView;

public final class SenderMessageHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final TextView chatCountText;

    /**
     * Same shape as the receiver holder, but bound to the view ids of the sender row layout.
     */
    public SenderMessageHolder(View view) {
        super(view);
        this.messageText = (TextView) view.findViewById(R.id.txtMessageSender);
        this.chatCountText = (TextView) view.findViewById(R.id.txtChatCountSender);
    }
}
