package app.actions;

import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolio.hidebluetick.SingleChatActivity;

import java.util.List;

import app.chat.ChatViewModel;

/**
 * One callback class for several roles chosen by kind; target is the object the role works on. Kind 8
 * fills SingleChatActivity's message list, kind 11 blocks touches on a chat page's activity while
 * work runs, kind 12 is SavedStatusFragment's pull-to-refresh.
 */
public final class ScreenCallback implements Observer, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public ScreenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any kind other than 8 reaches the default branch; obj must then be a Boolean and target
        // a ChatViewModel.
        switch (this.kind) {
            case 8:
                ((SingleChatActivity) this.target).chatAdapter.setItems((List) obj);
                return;
            default:
                // True blocks touches on the window, false restores them.
                if (((Boolean) obj).booleanValue()) {
                    ((ChatViewModel) this.target).requireActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else {
                    ((ChatViewModel) this.target).requireActivity().getWindow()
                            .clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // ActionRunnable's default kind reloads the statuses of the fragment in target one second later.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(16, this), 1000L);
    }
}
