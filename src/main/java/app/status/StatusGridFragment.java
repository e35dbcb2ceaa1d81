package app.status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolio.hidebluetick.R;

import java.util.ArrayList;

import app.analytics.ActivityCallbackBridge;
import app.chat.list.ChatListAdapter;
import fragment.BaseFragment;
import loading.BackgroundLoader;
import loading.LoadTask;
import app.ui.StatusBinding;
import app.ui2.DispatchListener;
import util.Preconditions;

/**
 * Status grid filled by a background loader. statuses starts empty each time the view is built,
 * and the adapter is given that same list.
 */
public class StatusGridFragment extends BaseFragment {

    public static final int DEFAULT_TYPE = 0;
    public StatusBinding binding;
    public RecyclerView recyclerView;
    public ChatListAdapter adapter;
    public ArrayList statuses;
    public BackgroundLoader loader;
    public final DispatchListener loaderCallbacks = new DispatchListener(8, this);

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
        // Uses adapter mode 2. SavedStatusFragment uses mode 3 with the same layout.
        recyclerView.setAdapter(adapter = new ChatListAdapter(getContext(), statuses, 2));

        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) binding.swipeLayout;
        swipeLayout.setOnRefreshListener(new ActivityCallbackBridge(this));

        // A null loader skips the first load. Otherwise any running load is cancelled and a fresh
        // task is started, so every new view triggers a reload.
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
        // The binding is cleared so the destroyed view hierarchy is no longer held through it.
        this.called = true;
        binding = null;
    }
}
