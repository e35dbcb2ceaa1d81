/*
 * Shows the saved number history as a list, or an empty message when none is stored. The history
 * is read again in every onStart, so numbers sent from the compose page appear when this page
 * starts again.
 */
package app.solvorix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrolio.hidebluetick.R;

import androidx.fragment.app.Fragment;
import storage.NumberHistory;

public class HistoryFragment extends Fragment {
    public TextView emptyText;
    public ListView listView;

    @Override
    public final void onStart() {
        super.onStart();
        // Makes the list visible again in case an earlier start hid it while the history was
        // empty.
        listView.setVisibility(View.VISIBLE);
        String[] numbers = NumberHistory.read(requireContext());
        // An empty history reads back as a single empty string.
        if (!numbers[0].equals("")) {
            // A new adapter is built on each start and reads the history itself.
            HistoryAdapter listAdapter = new HistoryAdapter(getContext());
            listView.setAdapter(listAdapter);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflator.inflate(R.layout.fragment_solvorix_history, container, false);
        emptyText = (TextView) rootView.findViewById(R.id.textview);
        listView = rootView.findViewById(R.id.listview);
        // The list shows the empty text in its place whenever its adapter has no rows.
        listView.setEmptyView(emptyText);
        return rootView;
    }
}
