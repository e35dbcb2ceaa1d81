/*
 * Feeds the saved number history into a list, one row per number, each with a send button and a
 * delete button. The numbers array is loaded from NumberHistory at construction.
 * HistoryClickListener replaces it after a delete and then tells the list to redraw.
 */
package app.solvorix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolio.hidebluetick.R;

import storage.NumberHistory;

public final class HistoryAdapter extends BaseAdapter {
    public final Context context;
    public final int rowLayout;
    /**
     * Not final: the delete listener swaps in a freshly read array.
     */
    public String[] numbers;

    /**
     * Relies on NumberHistory.read returning at least one element; numbers[0] is read unguarded.
     */
    public final int getCount() {
        // An empty history reads as one empty entry, which is no row.
        return numbers[0].equals("") ? 0 : numbers.length;
    }
    public HistoryAdapter(Context context) {
        this.context = context;
        rowLayout = R.layout.row_solvorix_history;
        numbers = NumberHistory.read(context);
    }

    public final Object getItem(int i) {
        return numbers[i];
    }

    /**
     * Positions double as ids, so an id does not follow a number after a delete shifts the rows.
     */
    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * Reuses a recycled row and its holder when one is given, so findViewById runs only for newly
     * inflated rows.
     */
    public final View getView(int i, View view, ViewGroup viewGroup) {
        HistoryViewHolder viewHolder;
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(rowLayout, null);
            viewHolder = new HistoryViewHolder();
            viewHolder.deleteButton = (LinearLayout) view.findViewById(R.id.btnDelete);
            viewHolder.sendButton = (LinearLayout) view.findViewById(R.id.btnSend);
            viewHolder.numberText = (TextView) view.findViewById(R.id.txtNumber);
            view.setTag(viewHolder);
        } else {
            viewHolder = (HistoryViewHolder) view.getTag();
        }
        String historyNumber = numbers[i];
        viewHolder.numberText.setText(historyNumber);
        // Listeners are rebuilt on every bind so a recycled row acts on its current number, not
        // the one it first showed; action 0 sends and 1 deletes.
        HistoryClickListener sendListener = new HistoryClickListener(this, historyNumber, 0);
        viewHolder.sendButton.setOnClickListener(sendListener);
        HistoryClickListener deleteListener = new HistoryClickListener(this, historyNumber, 1);
        viewHolder.deleteButton.setOnClickListener(deleteListener);
        return view;
    }
}
