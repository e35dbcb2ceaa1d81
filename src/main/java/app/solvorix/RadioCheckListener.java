/*
 * Writes the package chosen in the radio group into the static field read by the send and history
 * actions; any other button id leaves it unchanged.
 */
package app.solvorix;

import android.widget.RadioGroup;

import com.zenrolio.hidebluetick.R;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int n) {
        if (n == R.id.radio_whatsapp) {
            SolvoRixFragment.selectedPackage = "com.whatsapp";
        } else if (n == R.id.radio_BWhatsapp) {
            SolvoRixFragment.selectedPackage = "com.whatsapp.w4b";
        }
    }
}
