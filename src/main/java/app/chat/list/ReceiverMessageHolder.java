package app.chat.list;

import android.view.View;
import android.widget.TextView;

import com.zenrolio.hidebluetick.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ReceiverMessageHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final TextView chatCountText;

    /**
     * Looks up both text views once per inflated row, so binding reuses them instead of searching
     * the view tree again.
     */
    public ReceiverMessageHolder(View view) {
        super(view);
        this.messageText = (TextView) view.findViewById(R.id.txtMessageReceiver);
        this.chatCountText = (TextView) view.findViewById(R.id.txtChatCountReceiver);
    }
}
