/*
 * Runs the history row buttons. Action 0 opens an empty chat with the row's number in the app
 * package chosen on the compose screen. Any other action removes that number from the
 * comma-separated history in shared preferences, reloads the adapter's array and redraws the list.
 */
package app.solvorix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import java.net.URLEncoder;
import java.util.regex.Pattern;

import storage.NumberHistory;

public final class HistoryClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final String number;
    public final int action;

    public HistoryClickListener(HistoryAdapter historyAdapter, String historyNumber, int action) {
        this.action = action;
        adapter = historyAdapter;
        number = historyNumber;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Context context = adapter.context;
                String selectedPackage = SolvoRixFragment.selectedPackage;
                String phoneNumber = number;
                Intent intent = new Intent("android.intent.action.VIEW");
                try {
                    // The text part is an encoded empty string, so the chat opens with no draft.
                    String url = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + URLEncoder.encode("", "UTF-8");
                    intent.setPackage(selectedPackage);
                    intent.setData(Uri.parse(url));
                    // Launches only when the selected package can handle the link.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                Context appContext = adapter.context;
                SharedPreferences preferences = appContext.getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE);
                String s = preferences.getString("SolvoRix", "");
                // A leading comma makes every entry, including the first, follow a comma. The
                // lookbehind then removes only whole entries equal to the quoted number, and
                // substring(1) drops the added comma. E.g. deleting 111 from 222,111, goes
                // ,222,111, then ,222, then 222,. Every copy of the number is removed.
                s = ("," + s).replaceAll("(?<=,)" + Pattern.quote(number) + ",", "").substring(1);
                preferences.edit().putString("SolvoRix", s).apply();
                HistoryAdapter currentAdapter = adapter;
                // Re-reads the stored list rather than editing the array, so the adapter matches
                // what was saved.
                currentAdapter.numbers = NumberHistory.read(currentAdapter.context);
                adapter.notifyDataSetChanged();
        }
    }
}
