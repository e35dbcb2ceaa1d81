/*
 * Support screen with contact buttons. onCreate wires six buttons to one shared click listener,
 * queues a UI-thread action and creates an ad helper with a state listener. When the stored
 * purchase flag is set, it reveals the send and email buttons and hides their ad spinners.
 * sendEmail and shareOnWhatsApp build the outgoing intents and show a short toast when no app
 * takes them.
 */
package com.zenrolio.hidebluetick;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.s_2;

import app.actions.SocialLinkClickListener;

import androidx.appcompat.app.AppCompatActivity;

import app.backpress.ActionRunnable;

import java.net.URLEncoder;

import listeners.AdStateListener;

public class SupportActivity extends AppCompatActivity {

    public Context context;
    public s_2 adHelper;
    public int adState = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_support);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = getApplicationContext();
        // The index picks the action the shared listener runs for each button
        findViewById(R.id.btnInsta).setOnClickListener(new SocialLinkClickListener(this, 0));
        findViewById(R.id.btnEmail).setOnClickListener(new SocialLinkClickListener(this, 1));
        findViewById(R.id.btnSend).setOnClickListener(new SocialLinkClickListener(this, 2));
        findViewById(R.id.btnMessenger).setOnClickListener(new SocialLinkClickListener(this, 3));
        findViewById(R.id.btnTwitter).setOnClickListener(new SocialLinkClickListener(this, 4));
        findViewById(R.id.btnFacebook).setOnClickListener(new SocialLinkClickListener(this, 5));
        Button button = (Button) findViewById(R.id.btnSend);
        runOnUiThread(new ActionRunnable(19, this));
        adHelper = new s_2(this, new AdStateListener(5, this));
        // setVisibility values 0 and 4 are View.VISIBLE and View.INVISIBLE, so the spinners keep
        // their layout space. When the flag is false, nothing here changes these views.
        if (getSharedPreferences("inAppPurchase", 0).getBoolean("IsPurchase", false)) {
            findViewById(R.id.btnSend).setVisibility(0);
            findViewById(R.id.progressAd).setVisibility(4);
            findViewById(R.id.btnEmail).setVisibility(0);
            findViewById(R.id.progressEmailAd).setVisibility(4);
        }
    }

    /**
     * Recipients come from the caller. SENDTO with bare mailto: data limits the handlers to email
     * apps, and the addresses travel in EXTRA_EMAIL.
     */
    public final void sendEmail(String[] strArr) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", strArr);
        intent.putExtra("android.intent.extra.SUBJECT", "MiraCast: \nReport an issue or suggestion");
        try {
            startActivity(intent);
        } catch (Exception e) {
            // startActivity throws when no app handles the intent. Any exception here only
            // produces a short toast.
            Toast.makeText(context, "Not sent", 0).show();
        }
    }

    public final void shareOnWhatsApp() {
        Intent intent = new Intent("android.intent.action.VIEW");
        try {
            // URLEncoder encodes as form data, so spaces become + and the newline becomes %0A. The
            // UTF-8 call declares a checked exception, which the catch below also covers.
            String stringBuffer = "https://api.whatsapp.com/send?phone=+15550100100&text=" + URLEncoder.encode("Hide Blue Ticks: \nReport an issue or suggestion for improvement", "UTF-8");
            // Pinning the package sends the link straight to that app; if it is not installed the
            // exception is caught and a short toast says so.
            intent.setPackage("com.whatsapp");
            intent.setData(Uri.parse(stringBuffer));
            // FLAG_ACTIVITY_NEW_TASK
            intent.setFlags(268435456);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Not sent", 0).show();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the up arrow enabled in onCreate. Finishing returns to the previous
        // screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
