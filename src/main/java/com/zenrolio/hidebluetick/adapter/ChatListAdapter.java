package com.zenrolio.hidebluetick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrolio.hidebluetick.OpenSingleChatActivity;
import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.data.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat, newest first: row p is message size-1-p of the stored (oldest first)
 * list. A shown row also puts its date into the screen's date label.
 */
public class ChatListAdapter extends ArrayAdapter<ChatMessage> {
    private final int rowLayout;

    /** A null list (no chat title) shows no rows. */
    public ChatListAdapter(Context context, int rowLayout, List<ChatMessage> messages) {
        super(context, rowLayout, messages != null ? messages : new ArrayList<ChatMessage>());
        this.rowLayout = rowLayout;
    }

    @Override
    public ChatMessage getItem(int position) {
        // This reverses the order. With 5 messages, position 0 reads stored index 4, the newest.
        return super.getItem(getCount() - 1 - position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        ChatMessage message = getItem(position);
        // The time is "yyyy-MM-dd HH:mm:ss.SSS". Characters 11 to 16 give "HH:mm" and 0 to 10 the
        // date. A shorter string throws.
        String time = message.getTime();
        ((TextView) row.findViewById(R.id.tv_message)).setText(message.getText());
        ((TextView) row.findViewById(R.id.tv_time)).setText(time.substring(11, 16));
        // Each bound row overwrites the label, so it shows the date of the row drawn last.
        if (OpenSingleChatActivity.dateView != null) {
            OpenSingleChatActivity.dateView.setText(time.substring(0, 10));
        }
        return row;
    }
}
