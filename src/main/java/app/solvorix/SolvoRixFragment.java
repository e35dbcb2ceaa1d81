/*
 * Builds the compose page: a country code picker, number and message fields, an app choice, and
 * send and clear buttons. ActionClickListener reads this fragment's fields, so they are set here
 * before the listeners are attached. The chosen app package lives in a static field shared with
 * the history page.
 */
package app.solvorix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.hbb20.CountryCodePicker;
import com.zenrolio.hidebluetick.R;

import androidx.fragment.app.Fragment;

public class SolvoRixFragment extends Fragment {

    /**
     * Static, so every fragment and the history listeners see the same choice; it keeps this
     * starting value until RadioCheckListener changes it.
     */
    public static String selectedPackage = "com.whatsapp";

    public CountryCodePicker countryPicker;
    public EditText messageText;
    /**
     * Cached when the view is created; getContext is non-null here because the fragment is
     * attached.
     */
    public Context context;
    public PackageManager packageManager;

    @Override
    public final View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflator.inflate(R.layout.fragment_solvorix, container, false);
        context = getContext();
        packageManager = context.getPackageManager();
        countryPicker = (CountryCodePicker) rootView.findViewById(R.id.ccp);

        Button btnSend = (Button) rootView.findViewById(R.id.btnSend);
        View btnClear = rootView.findViewById(R.id.btnClear);
        EditText edtNumber = (EditText) rootView.findViewById(R.id.edtNumber);
        messageText = (EditText) rootView.findViewById(R.id.edtText);
        RadioGroup radioGroup = (RadioGroup) rootView.findViewById(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener());
        // Both buttons share one listener class and the number field; action 0 sends and 1 clears.
        ActionClickListener sendListener = new ActionClickListener(this, edtNumber, 0);
        btnSend.setOnClickListener(sendListener);
        ActionClickListener clearListener = new ActionClickListener(this, edtNumber, 1);
        btnClear.setOnClickListener(clearListener);
        return rootView;
    }
}
