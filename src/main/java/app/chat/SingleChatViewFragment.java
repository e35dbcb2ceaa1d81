/*
 * Shows the chats held in MainViewModel.chats. onCreateView checks that the layout has the delete
 * button, the no-data image and the list, and throws if one is absent. It then builds a
 * MainViewModel scoped to this fragment rather than the activity, wires the RecyclerView to a
 * ChatListAdapter and observes chats with an h_2 holding the fragment, adapter, list and layout.
 */
package app.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.list.ChatListAdapter;
import app.viewmodel.MainViewModel;

import androidx.viewbinding.ViewBindings;

import p2.h_2;

public class SingleChatViewFragment extends Fragment {

    public MainViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =inflater.inflate(com.zenrolio.hidebluetick.R.layout.fragment_single_chat,container,false);
        // Verify that the layout contains every view this screen needs.
        int missingId = com.zenrolio.hidebluetick.R.id.btnDelete;
        // missingId moves to the next ID only after the previous view is found, so on failure it
        // names the first absent view; a missing list, for instance, leaves it at
        // recyclerviewSingleChat.
        if (ViewBindings.findChildViewById(rootView, com.zenrolio.hidebluetick.R.id.btnDelete) != null) {
            missingId = com.zenrolio.hidebluetick.R.id.imgNoData;
            if (ViewBindings.findChildViewById(rootView, com.zenrolio.hidebluetick.R.id.imgNoData) != null) {
                missingId = com.zenrolio.hidebluetick.R.id.recyclerviewSingleChat;
                if (ViewBindings.findChildViewById(rootView, com.zenrolio.hidebluetick.R.id.recyclerviewSingleChat) != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    // ViewModelProvider(this) gives this fragment its own MainViewModel, separate
                    // from the one other pages get from the activity.
                    viewModel = (MainViewModel) new ViewModelProvider(this).get(MainViewModel.class);
                    RecyclerView recyclerView = (RecyclerView) layout.findViewById(com.zenrolio.hidebluetick.R.id.recyclerviewSingleChat);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    Context context = getContext();
                    ChatListAdapter adapter = new ChatListAdapter(context,1);
                    recyclerView.setAdapter(adapter);
                    viewModel.chats.observe(getViewLifecycleOwner(), new h_2(this, adapter, recyclerView, layout));
                    return layout;
                }
            }
        }
        // getResourceName yields the full resource name, in the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
