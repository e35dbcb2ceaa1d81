package app.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.e1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.list.ChatListAdapter;
import app.database.ChatDaoImpl;
import app.database.QueryCallable;
import app.ui.StatusBinding;
import app.ui2.DispatchListener;
import app.viewmodel.MainViewModel;

import c1.c0_2;

import app.adapter.g_2;

import r1.a0_2;
import r1.e0_2;

/**
 * Overview page: shows the newest chat of every sender across all apps.
 */
public class StatusViewModel extends c0_2 {


    @Override
    public final void G(View rootView) {
        context = K();
        viewModel = (MainViewModel) new g_2((e1_2) J()).w(MainViewModel.class);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(com.zenrolio.hidebluetick.R.id.recyclerviewSingleChat);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        adapter = new ChatListAdapter(context,1);
        recyclerView.setAdapter(adapter);

        ChatDaoImpl dao = (ChatDaoImpl) viewModel.repository.tertiary;
        dao.getClass();
        // Per sender, the query keeps the row whose time equals that sender's newest time; GROUP
        // BY c.senderId collapses ties into one row. readOrUnread counts the sender's rows with
        // readOrUnread = 0, and the results are ordered newest first. The 0 matches the query
        // having no ? placeholders, and the table list passed below names every table the query
        // reads.
        e0_2 query = e0_2.h("SELECT c.chatId, c.senderId, c.appName, c.message, (SELECT COUNT(*) FROM Chats WHERE senderId = c.senderId AND readOrUnread = 0) AS readOrUnread, c.chatType, c.time, s.senderName, s.iconPath AS senderIconPath, a.appIconPath AS appIconPath FROM Chats c INNER JOIN Senders s ON c.senderId = s.senderId INNER JOIN Apps a ON c.appName = a.appName INNER JOIN (   SELECT MAX(time) AS maxTime, senderId    FROM Chats    GROUP BY senderId) m ON c.senderId = m.senderId AND c.time = m.maxTime GROUP BY c.senderId ORDER BY c.time DESC",
                0);
        ((a0_2) dao.database).e.b(new String[]{"Chats", "Senders", "Apps"}, new QueryCallable(dao, query, 2))
                .d(n(), new StatusBinding(this, recyclerView, rootView, 12));
        viewModel.loading.d(n(), new DispatchListener(7, this));
        rootView.findViewById(com.zenrolio.hidebluetick.R.id.btnDelete).setOnClickListener(new h.c_2(9, this));

    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
      return  inflater.inflate(com.zenrolio.hidebluetick.R.layout.fragment_single_chat,container,false);
    }

    /**
     * viewModel, context and adapter are assigned only in G, so they stay null until the view
     * exists.
     */
    public MainViewModel viewModel;
    public Context context;
    public ChatListAdapter adapter;

}
