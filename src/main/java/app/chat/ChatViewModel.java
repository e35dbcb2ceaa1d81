/*
 * Lists, for one app package, the newest chat of each sender and refreshes when Chats, Senders or
 * Apps change. onCreateView wires a RecyclerView to a ChatListAdapter, takes the activity-scoped
 * MainViewModel, binds appPackageName into a Room query and hands each result to a StatusBinding
 * with the list and root view. Loading state goes to a ScreenCallback and the delete button to a
 * DeleteButtonListener, and both are given this fragment.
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
import app.viewmodel.MainViewModel;

import app.actions.ScreenCallback;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import androidx.room.RoomSQLiteQuery;

public class ChatViewModel extends Fragment {
    public MainViewModel viewModel;
    public String phoneNumber;
    public String appPackageName;
    public Context context;
    public ChatListAdapter adapter;
    /**
     * When not null, this is cancelled by DeleteChatClickListener of kind 0.
     */
    public ScheduledFuture scheduledTask;
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Leaves phoneNumber and appPackageName null, in which case the query binds NULL and the
     * package equality matches no rows.
     */
    public ChatViewModel() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.zenrolio.hidebluetick.R.layout.fragment_single_chat, container, false);
        context = requireContext();
        // Scoped to the activity, so every page that builds it with requireActivity shares the
        // same MainViewModel.
        viewModel = (MainViewModel) new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(com.zenrolio.hidebluetick.R.id.recyclerviewSingleChat);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChatListAdapter(context, 1);
        recyclerView.setAdapter(adapter);
        viewModel.loading.observe(getViewLifecycleOwner(), new ScreenCallback(11, this));
        ChatDao dao = (ChatDao) viewModel.repository.third;
        // Throws NullPointerException here if the repository holds no DAO.
        dao.getClass();
        // Picks, per sender, the chat whose time equals that sender's latest time. It counts that
        // sender's rows with readOrUnread = 0 into the readOrUnread column and keeps only apps
        // with the bound package name, newest first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT c.chatId, c.senderId, c.appName, c.message, (SELECT COUNT(*) FROM Chats WHERE senderId = c.senderId AND readOrUnread = 0) AS readOrUnread, c.chatType, c.time, s.senderName, s.iconPath AS senderIconPath, a.appIconPath AS appIconPath FROM Chats c INNER JOIN Senders s ON c.senderId = s.senderId INNER JOIN Apps a ON c.appName = a.appName INNER JOIN (   SELECT MAX(time) AS maxTime, senderId    FROM Chats    GROUP BY senderId) m ON c.senderId = m.senderId AND c.time = m.maxTime WHERE a.appPackageName = ? GROUP BY c.senderId ORDER BY c.time DESC",
                1);
        String packageName = this.appPackageName;
        if (packageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packageName);
        }
        // Re-runs the callable whenever one of the three tables is invalidated; observing with the
        // view lifecycle stops updates once the view is destroyed.
        dao.database.getInvalidationTracker().createLiveData(new String[]{"Chats", "Senders", "Apps"}, false, new ChatQueryCallable(dao, query, 1))
                .observe(getViewLifecycleOwner(), new StatusBinding(this, recyclerView, rootView, 13));

        rootView.findViewById(com.zenrolio.hidebluetick.R.id.btnDelete).setOnClickListener(new DeleteButtonListener(10, this));


        return rootView;
    }

    public ChatViewModel(String phoneNumber, String pName) {
        this.phoneNumber = phoneNumber;
        this.appPackageName = pName;

    }


}
