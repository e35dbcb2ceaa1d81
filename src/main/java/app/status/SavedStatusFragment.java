package app.status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.v5_2;
import com.zenrolio.hidebluetick.R;

import java.util.ArrayList;

import app.analytics.ActivityCallbackBridge;
import app.chat.list.ChatListAdapter;
import fragment.BaseFragment;
import loading.BackgroundLoader;
import loading.LoadTask;
import app.ui.StatusBinding;
import util.Preconditions;

/**
 * Same layout and load flow as StatusGridFragment, but with adapter mode 3 and different objects
 * for the loader and refresh callbacks.
 */
public class SavedStatusFragment extends BaseFragment {

    public static final int DEFAULT_TYPE = 0;
    public StatusBinding binding;
    public RecyclerView recyclerView;
    public ChatListAdapter adapter;
    public ArrayList statuses;
    public BackgroundLoader loader;
    public final ActivityCallbackBridge loaderCallbacks = new ActivityCallbackBridge(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = StatusBinding.inflate(inflater, container);
        SwipeRefreshLayout root = (SwipeRefreshLayout) binding.root;

        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        this.recyclerView = recyclerView;

        Context context = getContext();
        recyclerView.setLayoutManager(new GridLayoutManager());

        statuses = new ArrayList<>();
        // Mode 3 sets this grid apart from the one in StatusGridFragment, which shares this
        // layout.
        recyclerView.setAdapter(adapter = new ChatListAdapter(getContext(), statuses, 3));

        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) binding.swipeLayout;
        swipeLayout.setOnRefreshListener(new v5_2(12, this));

        // A null loader skips the first load. Otherwise any running load is cancelled and
        // restarted, so each new view reloads.
        BackgroundLoader loader = Preconditions.loaderManagerOf(this).initLoader(loaderCallbacks);
        this.loader = loader;
        if (loader != null) {
            loader.cancelLoad();
            loader.task = new LoadTask(loader);
            loader.executePendingTask();
        }

        return root;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding stops it from holding the destroyed views.
        this.called = true;
        binding = null;
    }
}
