package app.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.e1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.list.ChatListAdapter;
import app.viewmodel.MainViewModel;

import c1.c0_2;
import c1.e0_2;
import c1.f0_2;

import g9.r_2;

import app.adapter.g_2;

import p2.h_2;

/**
 * Page showing viewModel.chats; unlike the other pages, it checks its layout before using it.
 */
public class SingleChatViewFragment extends c0_2 {

    public MainViewModel viewModel;

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View rootView =inflater.inflate(com.zenrolio.hidebluetick.R.layout.fragment_single_chat,container,false);
        // Verify that the layout contains every view this screen needs.
        int missingId = com.zenrolio.hidebluetick.R.id.btnDelete;
        if (r_2.i(rootView, com.zenrolio.hidebluetick.R.id.btnDelete) != null) {
            missingId = com.zenrolio.hidebluetick.R.id.imgNoData;
            if (r_2.i(rootView, com.zenrolio.hidebluetick.R.id.imgNoData) != null) {
                missingId = com.zenrolio.hidebluetick.R.id.recyclerviewSingleChat;
                if (r_2.i(rootView, com.zenrolio.hidebluetick.R.id.recyclerviewSingleChat) != null) {
                    // The root must be a ConstraintLayout, or this cast fails.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    viewModel = (MainViewModel) new g_2((e1_2) this).w(MainViewModel.class);
                    RecyclerView recyclerView = (RecyclerView) layout.findViewById(com.zenrolio.hidebluetick.R.id.recyclerviewSingleChat);
                    e0_2 host = M;
                    if (host != null) {
                        f0_2 hostOwner = (f0_2) host.F;
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    Context context = k();
                    ChatListAdapter adapter = new ChatListAdapter(context,1);
                    recyclerView.setAdapter(adapter);
                    viewModel.chats.d(n(), new h_2(this, adapter, recyclerView, layout));
                    return layout;
                }
            }
        }
        // Reached only when a required view is missing; the message carries its full resource
        // name, such as package:id/imgNoData.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void z() {
        W = true;
    }
}
