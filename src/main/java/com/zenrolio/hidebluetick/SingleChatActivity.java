/*
 * Shows the chat history of one sender in one app: the sender and app details arrive as intent
 * extras, the icons load through Glide, and that sender's chats are marked read on the database
 * write executor. The list comes from a Room query joining Chats, Senders and Apps, wrapped in
 * LiveData and rerun whenever any of those tables changes. A banner loads on open, and back
 * presses go through InterstitialBackCallback.
 */
package com.zenrolio.hidebluetick;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.InterstitialHelper;
import ads.BannerHelper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.SingleChatClickListener;

import app.actions.MarkChatsReadTask;

import app.actions.InterstitialBackCallback;

import app.chat.list.ChatListAdapter;

import com.bumptech.glide.Glide;
import app.actions.ScreenCallback;
import com.zenrolio.hidebluetick.room.ChatRoomDatabase;

import dao.ChatDao;
import dao.ChatQueryCallable;

import androidx.room.RoomSQLiteQuery;

import app.actions.BannerLoadTask;
import app.analytics.ActivityCallbackBridge;

import app.viewmodel.MainViewModel;

public class SingleChatActivity extends AppCompatActivity {

    public SingleChatActivity activity;
    public ChatListAdapter chatAdapter;
    public MainViewModel viewModel;
    public int senderId;
    public String appName;//app name
    public InterstitialHelper interstitialHelper;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_chat);
        activity=SingleChatActivity.this;;

        interstitialHelper = new InterstitialHelper(this);

        Intent intent = getIntent();
        BannerHelper bannerHelper = new BannerHelper(this,
                (RelativeLayout) findViewById(R.id.adView), getWindowManager());
        runOnUiThread(new BannerLoadTask(bannerHelper));

        //receive data
        senderId = intent.getIntExtra("senderID", 0);
        appName = intent.getStringExtra("appName");
        String appIcon = intent.getStringExtra("appIcon");
        String senderIcon = intent.getStringExtra("senderIcon");
        String senderName = intent.getStringExtra("senderName");

        //set Icon and name
        Glide.with(activity).load(senderIcon)
                .placeholder(R.drawable.ic_logo)
                .into((ImageView) findViewById(R.id.SAppIcon));

        Glide.with(activity).load(appIcon)
                .placeholder(R.drawable.ic_logo)
                .into((ImageView) findViewById(R.id.imgAppLogo));

        ((TextView) findViewById(R.id.txtSAppName)).setText(senderName);

        //connect viewmodel

        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // Room refuses queries on the main thread by default, so this update runs on the
        // database's write executor instead.
        ChatRoomDatabase.databaseWriteExecutor.execute(new MarkChatsReadTask(viewModel, senderId, appName));



        //setup recycler view
        RecyclerView recyclerView = findViewById(R.id.recyclerviewSingleChat);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatListAdapter( activity, 0);
        recyclerView.setAdapter(chatAdapter);

        // chats of this sender in this app, newest first
        ChatDao chatDao = (ChatDao) viewModel.repository.third;
        // The two ? placeholders are bound by 1-based index: 1 takes the app name and 2 the sender
        // id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT c.chatId, c.senderId, c.appName, c.message, c.readOrUnread, c.chatType, c.time, s.senderName, s.iconPath AS senderIconPath, a.appIconPath AS appIconPath FROM Chats c INNER JOIN Senders s ON c.senderId = s.senderId INNER JOIN Apps a ON c.appName = a.appName WHERE a.appName = ? AND c.senderId = ? ORDER BY c.time DESC",
                2);
        if (appName == null) {
            // In SQL, a comparison with NULL is never true, so a missing appName extra yields an
            // empty list.
            query.bindNull(1);
        } else {
            query.bindString(1, appName);
        }
        query.bindLong(2, senderId);
        // The LiveData reruns ChatQueryCallable whenever Chats, Senders or Apps change, and
        // ScreenCallback receives the latest result while this activity is started.
        chatDao.database.getInvalidationTracker().createLiveData(new String[]{"Chats", "Senders", "Apps"}, false, new ChatQueryCallable(chatDao, query, 0))
                .observe(this, new ScreenCallback(8, this));

        viewModel.loading.observe(this, new ActivityCallbackBridge(this));


        //back button
        findViewById(R.id.btnBack).setOnClickListener(new SingleChatClickListener(this,0));

        //delete chat button
        findViewById(R.id.btnDelete).setOnClickListener(new SingleChatClickListener(this,1));

        getOnBackPressedDispatcher().addCallback(this, new InterstitialBackCallback(this, true, 2));



    }


    @Override
    public final void onPause() {
        super.onPause();
    }

}
