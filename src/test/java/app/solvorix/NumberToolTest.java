package app.solvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hbb20.CountryCodePicker;
import com.zenrolio.hidebluetick.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumberToolTest {

    /**
     * A plain FragmentActivity hosts each fragment, so no app screen is needed around it.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private SharedPreferences history() {
        return activity.getSharedPreferences("MAhidebluetick", Context.MODE_PRIVATE);
    }

    /**
     * commitNow followed by idle makes the view exist and runs posted work before the fragment is
     * returned.
     */
    private <F extends Fragment> F show(F fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** WhatsApp installed: it opens https links to api.whatsapp.com. */
    private void installWhatsApp() {
        // Registers com.whatsapp as a handler of https links to api.whatsapp.com, so an intent
        // aimed at that package resolves.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName chat = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        packages.addActivityIfNotPresent(chat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataAuthority("api.whatsapp.com", null);
        packages.addIntentFilterForActivity(chat, filter);
    }

    @Test
    public void sendOpensWhatsAppChatAndKeepsTheNumber() throws Exception {
        installWhatsApp();
        SolvoRixFragment form = show(new SolvoRixFragment());
        CountryCodePicker picker = form.getView().findViewById(R.id.ccp);
        EditText number = form.getView().findViewById(R.id.edtNumber);

        // An empty number is refused with a toast: nothing starts and nothing is saved.
        form.getView().findViewById(R.id.btnSend).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Enter Number", ShadowToast.getTextOfLatestToast());
        assertEquals("", history().getString("SolvoRix", ""));

        picker.setCountryForNameCode("IN");
        number.setText("9876543210");
        form.messageText.setText("Hello there");
        // The other radio is picked first and then switched back, so the package asserted below
        // comes from the final choice.
        form.getView().findViewById(R.id.radio_BWhatsapp).performClick();
        form.getView().findViewById(R.id.radio_whatsapp).performClick();
        form.getView().findViewById(R.id.btnSend).performClick();

        // The country code 91 is put in front of the number. The formatted result goes into the
        // link and is saved with its terminating comma.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("com.whatsapp", started.getPackage());
        // PhoneNumberUtils.formatNumber formats the number for the default (US) locale.
        assertEquals("https://api.whatsapp.com/send?phone=919-876-543210&text=Hello+there",
                started.getDataString());
        assertEquals("919-876-543210,", history().getString("SolvoRix", ""));
    }

    @Test
    public void deleteRemovesOnlyThatHistoryEntry() {
        // 9123 ends with 123, so keeping 9123 when 123 is deleted shows that deletion matches
        // whole entries only.
        history().edit().putString("SolvoRix", "9123,123,55,").commit();
        HistoryFragment page = show(new HistoryFragment());
        ListView list = page.listView;
        assertEquals(3, list.getChildCount());
        assertEquals("123", ((TextView) list.getChildAt(1).findViewById(R.id.txtNumber)).getText().toString());

        list.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        // Lets the list refresh that follows the delete run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("9123,55,", history().getString("SolvoRix", ""));
        assertEquals(2, list.getChildCount());
        assertEquals("55", ((TextView) list.getChildAt(1).findViewById(R.id.txtNumber)).getText().toString());
    }
}
