/*
 * Fragment page that shows statuses in a two-column grid over a list that a loader fills.
 * onCreateView inflates the binding and builds a ChatListAdapter with argument 2 over a fresh
 * empty list. Pull-to-refresh goes to an ActivityCallbackBridge, and loader id 0 starts with a
 * DispatchListener of kind 8 as its callbacks. The adapter and the statuses field share one list
 * instance.
 */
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
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import app.ui.StatusBinding;
import app.ui2.DispatchListener;

public class StatusGridFragment extends Fragment {

    public static final int DEFAULT_TYPE = 0;
    public StatusBinding binding;
    public RecyclerView recyclerView;
    public ChatListAdapter adapter;
    /**
     * Swapped for a new empty list on each onCreateView, and shared by reference with the adapter
     * created next to it.
     */
    public ArrayList statuses;
    public AsyncTaskLoader loader;
    /**
     * Built once with the fragment, so the loader keeps the same callbacks object when the view is
     * recreated.
     */
    public final DispatchListener loaderCallbacks = new DispatchListener(8, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StatusBinding.inflate(inflater, container);
        SwipeRefreshLayout root = (SwipeRefreshLayout) binding.first;

        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        this.recyclerView = recyclerView;

        Context context = getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        statuses = new ArrayList<>();
        recyclerView.setAdapter(adapter = new ChatListAdapter(getContext(), statuses, 2));

        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) binding.third;
        // The refresh listener is created anew for each view. It receives this fragment, not the
        // loader.
        swipeLayout.setOnRefreshListener(new ActivityCallbackBridge(this));

        // This returns the existing id-0 loader for this fragment if one exists, otherwise the one
        // the callbacks create, which must be an AsyncTaskLoader. The cancel-then-force pair
        // restarts loading on each view creation.
        AsyncTaskLoader loader = (AsyncTaskLoader) LoaderManager.getInstance(this).initLoader(0, null, loaderCallbacks);
        this.loader = loader;
        if (loader != null) {
            loader.cancelLoad();
            loader.forceLoad();
        }

        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the binding once the view is gone so it no longer holds the old views.
        binding = null;
    }
}
