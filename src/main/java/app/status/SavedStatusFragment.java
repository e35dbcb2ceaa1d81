/*
 * Fragment page that shows statuses in a two-column grid over a list that a loader fills.
 * onCreateView inflates the binding and attaches a ChatListAdapter, built with argument 3, to a
 * fresh empty list. It then hooks pull-to-refresh to a ScreenCallback and starts loader id 0 with
 * ActivityCallbackBridge as its callbacks. The adapter holds this same list instance, so code that
 * fills it must notify the adapter afterwards.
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

import app.actions.ScreenCallback;
import com.zenrolio.hidebluetick.R;

import java.util.ArrayList;

import app.analytics.ActivityCallbackBridge;
import app.chat.list.ChatListAdapter;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import app.ui.StatusBinding;

public class SavedStatusFragment extends Fragment {

    public static final int DEFAULT_TYPE = 0;
    public StatusBinding binding;
    public RecyclerView recyclerView;
    public ChatListAdapter adapter;
    /**
     * The same list instance that the adapter was given. Each onCreateView replaces it with a new
     * empty list.
     */
    public ArrayList statuses;
    public AsyncTaskLoader loader;
    /**
     * Created once per fragment instance and reused when the view is recreated. It is passed to
     * initLoader, so it serves as the LoaderCallbacks.
     */
    public final ActivityCallbackBridge loaderCallbacks = new ActivityCallbackBridge(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StatusBinding.inflate(inflater, container);
        // binding.first is the root returned as the fragment's view, and the RecyclerView is found
        // inside it.
        SwipeRefreshLayout root = (SwipeRefreshLayout) binding.first;

        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        this.recyclerView = recyclerView;

        Context context = getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        statuses = new ArrayList<>();
        recyclerView.setAdapter(adapter = new ChatListAdapter(getContext(), statuses, 3));

        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) binding.third;
        swipeLayout.setOnRefreshListener(new ScreenCallback(12, this));

        // initLoader returns the live loader with id 0 if there is one, and otherwise asks the
        // callbacks to create it. The cast needs that loader to be an AsyncTaskLoader. cancelLoad
        // and then forceLoad drop any load in progress and start a fresh one, so every new view
        // reloads.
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
        // Releases the binding so the destroyed view hierarchy is not kept through it.
        binding = null;
    }
}
