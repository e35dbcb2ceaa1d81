package com.zenrolio.hidebluetick;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.e0_2;
import androidx.appcompat.widget.x_2;
import androidx.lifecycle.e1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.SingleChatClickListener;

import b.d_2;

import c1.n0_2;

import chats.ChatAdapter;

import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;
import com.google.android.gms.internal.measurement.v5_2;
import com.zenrolio.hidebluetick.room.ChatRoomDatabase;

import dao.ChatDaoImpl;
import dao.ChatQueryCallable;

import app.adapter.g_2;
import app.adapter.q_2;

import r1.a0_2;

import app.analytics.b5_2;
import app.analytics.m4_2;

import viewmodel.ChatViewModel;

/**
 * Shows every stored message from one sender in one app, with delete and back actions.
 */
public class SingleChatActivity extends q_2 {

    public SingleChatActivity activity;
    public ChatAdapter chatAdapter;
    public ChatViewModel viewModel;
    public int senderId;
    public String appName;//app name
    public e0_2 adsHelper;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_chat);
        activity=SingleChatActivity.this;;

        adsHelper = new e0_2(this);

        Intent intent = getIntent();
        // This local helper is separate from the field of the same name assigned above.
        x_2 adsHelper = new x_2(this,
                (RelativeLayout) findViewById(R.id.adView), getWindowManager());
        runOnUiThread(new b5_2(this,12, adsHelper));

        //receive data
        senderId = intent.getIntExtra("senderID", 0);
        appName = intent.getStringExtra("appName");
        String appIcon = intent.getStringExtra("appIcon");
        String senderIcon = intent.getStringExtra("senderIcon");
        String senderName = intent.getStringExtra("senderName");

        //set Icon and name
        o_2 senderRequests = com.bumptech.glide.b_2.d(activity);
        ((m_2) new m_2(senderRequests.u, senderRequests, Drawable.class, senderRequests.v).x(senderIcon)
                .e(R.drawable.ic_logo))
                .v((ImageView) findViewById(R.id.SAppIcon));

        o_2 appRequests = com.bumptech.glide.b_2.d(activity);
        ((m_2) new m_2(appRequests.u, appRequests, Drawable.class, appRequests.v).x(appIcon)
                .e(R.drawable.ic_logo))
                .v((ImageView) findViewById(R.id.imgAppLogo));

        ((TextView) findViewById(R.id.txtSAppName)).setText(senderName);

        //connect viewmodel

        viewModel = (ChatViewModel) new g_2((e1_2) this).w(ChatViewModel.class);

        // Runs on the database executor because Room disallows queries on the main thread.
        ChatRoomDatabase.databaseWriteExecutor.execute(new d_2(viewModel, senderId, appName, 10));



        //setup recycler view
        RecyclerView recyclerView = findViewById(R.id.recyclerviewSingleChat);
        // Orientation 1 is vertical.
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        chatAdapter = new ChatAdapter( activity, 0);
        recyclerView.setAdapter(chatAdapter);

        // chats of this sender in this app, newest first
        ChatDaoImpl chatDao = (ChatDaoImpl) viewModel.repository.chatDao;
        // Placeholder 1 is the app name and 2 the sender id; results are newest first.
        r1.e0_2 query = r1.e0_2.h("SELECT c.chatId, c.senderId, c.appName, c.message, c.readOrUnread, c.chatType, c.time, s.senderName, s.iconPath AS senderIconPath, a.appIconPath AS appIconPath FROM Chats c INNER JOIN Senders s ON c.senderId = s.senderId INNER JOIN Apps a ON c.appName = a.appName WHERE a.appName = ? AND c.senderId = ? ORDER BY c.time DESC",
                2);
        // With a null app name, "a.appName = NULL" is never true in SQL, so the list stays empty.
        if (appName == null) {
            query.k(1);
        } else {
            query.x(appName, 1);
        }
        query.s(2, senderId);
        ((a0_2) chatDao.database).e.b(new String[]{"Chats", "Senders", "Apps"}, new ChatQueryCallable(chatDao, query, 0))
                .d(this, new v5_2(8, this));

        viewModel.statusData.d(this, new m4_2(this));


        //back button
        findViewById(R.id.btnBack).setOnClickListener(new SingleChatClickListener(this,0));

        //delete chat button
        findViewById(R.id.btnDelete).setOnClickListener(new SingleChatClickListener(this,1));

        // Registers a back handler bound to this activity's lifecycle.
        l().a(this, new n0_2(this, true, 2));



    }


    @Override
    public final void onPause() {
        super.onPause();
    }

}
