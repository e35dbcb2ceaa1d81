package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolio.hidebluetick.SingleChatActivity;

import java.util.List;

import app.actions.ActionRunnable;
import app.chat.ChatViewModel;

/**
 * One callback class for several roles chosen by kind; v is the object the role works on. Kind 8
 * fills SingleChatActivity's message list, kind 11 blocks touches on a chat page's activity while
 * work runs, kind 12 is SavedStatusFragment's pull-to-refresh.
 */
public final class v5_2 implements Observer, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object v;

    public v5_2(int kind, Object v) {
        this.kind = kind;
        this.v = v;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 8:
                ((SingleChatActivity) this.v).chatAdapter.setItems((List) obj);
                return;
            default:
                // 16 is FLAG_NOT_TOUCHABLE: true blocks touches on the window, false restores them.
                if (((Boolean) obj).booleanValue()) {
                    ((ChatViewModel) this.v).requireActivity().getWindow().setFlags(16, 16);
                } else {
                    ((ChatViewModel) this.v).requireActivity().getWindow().clearFlags(16);
                }
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // ActionRunnable's default kind reloads the statuses of the fragment in v one second later.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(16, this), 1000L);
    }
}
