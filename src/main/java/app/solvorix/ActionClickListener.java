/*
 * Handles the compose screen's two buttons. Action 0 builds a chat link from the chosen country
 * code, the typed number and the message, opens it in the selected app package, and prepends the
 * number to the saved history. Any other action clears both text fields. The fragment supplies the
 * context, package manager, country picker and message field, so its onCreateView must have run
 * before a click arrives.
 */
package app.solvorix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

public final class ActionClickListener implements View.OnClickListener {
    public final EditText numberField;
    public final SolvoRixFragment fragment;
    public final int action;

    public ActionClickListener(SolvoRixFragment solvoRixFragment, EditText editText, int action) {
        this.action = action;
        fragment = solvoRixFragment;
        numberField = editText;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (numberField.getText().toString().length() <= 0) {
                    Toast.makeText(fragment.context, "Enter Number", 0).show();
                } else {
                    // The country code and typed digits are joined before formatting, e.g. code 44
                    // and 7700900123 give 447700900123 before formatNumber adds any separators;
                    // the same formatted string is both sent and stored.
                    String number = PhoneNumberUtils.formatNumber(fragment.countryPicker.getSelectedCountryCode() + numberField.getText().toString());
                    Intent intent = new Intent("android.intent.action.VIEW");
                    try {
                        String message = fragment.messageText.getText().toString();
                        // The message is URL-encoded as UTF-8, so spaces become + and an & in the
                        // text cannot break the query.
                        String url = "https://api.whatsapp.com/send?phone=" + number + "&text=" + URLEncoder.encode(message, "UTF-8");
                        intent.setPackage(SolvoRixFragment.selectedPackage);
                        intent.setData(Uri.parse(url));
                        // The activity starts only when the chosen package can handle the link, so
                        // a missing app makes the tap do nothing visible.
                        if (intent.resolveActivity(fragment.packageManager) != null) {
                            fragment.context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // History is saved even when the launch failed or was skipped.
                    SharedPreferences p = fragment.context.getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE);
                    String oldNumbers = p.getString("SolvoRix", "");
                    // Entries are stored newest first, each followed by a comma: old 111, plus new
                    // 222 gives 222,111, and an empty history gives 222,.
                    String newNumbers = number + "," + oldNumbers;
                    p.edit().putString("SolvoRix", newNumbers).apply();
                }
                return;
            default:
                numberField.setText("");
                fragment.messageText.setText("");
                Toast.makeText(fragment.context, "Text cleared!", 0).show();
        }
    }
}
