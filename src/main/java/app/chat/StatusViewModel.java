/*
 * Lists the newest chat of each sender across all apps and refreshes when Chats, Senders or Apps
 * change; ChatPagerAdapter places it on page 0. onCreateView only inflates the layout, and
 * onViewCreated does the wiring. That wiring covers the activity-scoped MainViewModel, the
 * RecyclerView with a ChatListAdapter, a Room query passed to a StatusBinding, the loading flag
 * passed to a DispatchListener and the delete button passed to a DeleteButtonListener.
 */
package app.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.list.ChatListAdapter;
import dao.ChatDao;
import dao.ChatQueryCallable;
import app.ui.StatusBinding;
import app.ui2.DispatchListener;
import app.viewmodel.MainViewModel;

import androidx.room.RoomSQLiteQuery;

public class StatusViewModel extends Fragment {


    /**
     * Runs after onCreateView has returned, so rootView is the inflated layout and
     * getViewLifecycleOwner is available.
     */
    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        context = requireContext();
        viewModel = (MainViewModel) new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(com.zenrolio.hidebluetick.R.id.recyclerviewSingleChat);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChatListAdapter(context,1);
        recyclerView.setAdapter(adapter);

        ChatDao dao = (ChatDao) viewModel.repository.third;
        dao.getClass();
        // Same query as in ChatViewModel but without the package filter, so it has no placeholders
        // and is acquired with 0 arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT c.chatId, c.senderId, c.appName, c.message, (SELECT COUNT(*) FROM Chats WHERE senderId = c.senderId AND readOrUnread = 0) AS readOrUnread, c.chatType, c.time, s.senderName, s.iconPath AS senderIconPath, a.appIconPath AS appIconPath FROM Chats c INNER JOIN Senders s ON c.senderId = s.senderId INNER JOIN Apps a ON c.appName = a.appName INNER JOIN (   SELECT MAX(time) AS maxTime, senderId    FROM Chats    GROUP BY senderId) m ON c.senderId = m.senderId AND c.time = m.maxTime GROUP BY c.senderId ORDER BY c.time DESC",
                0);
        // The callable is given kind 2 here versus 1 in ChatViewModel, and the StatusBinding gets
        // kind 12 and this fragment.
        dao.database.getInvalidationTracker().createLiveData(new String[]{"Chats", "Senders", "Apps"}, false, new ChatQueryCallable(dao, query, 2))
                .observe(getViewLifecycleOwner(), new StatusBinding(this, recyclerView, rootView, 12));
        viewModel.loading.observe(getViewLifecycleOwner(), new DispatchListener(7, this));
        rootView.findViewById(com.zenrolio.hidebluetick.R.id.btnDelete).setOnClickListener(new DeleteButtonListener(9, this));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return  inflater.inflate(com.zenrolio.hidebluetick.R.layout.fragment_single_chat,container,false);
    }

    /**
     * These fields are set only in onViewCreated and stay null before it runs.
     */
    public MainViewModel viewModel;
    public Context context;
    public ChatListAdapter adapter;

}
