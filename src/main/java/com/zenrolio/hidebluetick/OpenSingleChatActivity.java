/*
 * Shows the stored messages of one chat, named by the "title" extra, in a list that ChatDatabase
 * loads on a background task when the screen opens and again on each pull-to-refresh. The shared
 * messages field backs both the adapter and the row click handlers, which map a row position to an
 * index counted from the end of that list. The delete button asks for confirmation, then clears
 * the chat's messages and its entry off the main thread before closing the screen. Back navigation
 * counts presses in SharedPreferences and shows an AdManager interstitial on every third press,
 * and Glide loads the header icon from either a path or a resource id.
 */
package com.zenrolio.hidebluetick;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zenrolio.hidebluetick.adapter.ChatListAdapter;
import com.zenrolio.hidebluetick.ads.AdManager;
import com.zenrolio.hidebluetick.data.ChatDatabase;
import com.zenrolio.hidebluetick.data.ChatMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OpenSingleChatActivity extends AppCompatActivity {

    ChatListAdapter chatAdapter;
    /**
     * List shown by the adapter and read by the click listeners; it stays null until the first
     * load finishes, and also when title is empty, because no load then runs.
     */
    List<ChatMessage> messages;
    ListView listView;
    SwipeRefreshLayout swipeLayout;
    RelativeLayout backLayout, titleLayout, deleteLayout;
    TextView titleView;
    ImageView moveTopButton;

    /**
     * Static so other classes can reach the date label of the current screen; it is reassigned on
     * each onCreate and cleared when its screen is destroyed.
     */
    public static TextView dateView;

    private AdManager adManager;
    RelativeLayout addView;
    SharedPreferences prefs;
    /**
     * Working copy of the "adCount_" preference; onBackPressed re-reads it so the count carries
     * over between instances of this screen.
     */
    int adCount = 0;

    CircleImageView userIcon;
    /**
     * Chat name taken from the "title" extra; it stays empty when the activity starts without
     * extras, and both load tasks then skip the database query.
     */
    String title = "";

    ChatDatabase chatDatabase;
    /**
     * Created in onCreate and shown only while a delete task runs.
     */
    private ProgressDialog progressDialog = null;

    /**
     * The SDK 21 check guards setStatusBarColor; clearing FLAG_FULLSCREEN makes the status bar
     * visible, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the colour take effect.
     */
    public void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void onBackPressed() {

        // Counter trace: a stored 0 becomes 1, then 1 becomes 2, then a stored 2 shows the
        // interstitial and resets to 0, so the ad appears on every third back press.
        adCount = prefs.getInt("adCount_", 0);
        if (adCount > 1) {
            adManager.showInterstitial();
            prefs.edit().putInt("adCount_", 0).apply();
        } else {
            adCount++;
            prefs.edit().putInt("adCount_", adCount).apply();
        }

        // The ad call runs before super finishes the activity, and the fade animation replaces the
        // default exit transition.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView so that vector drawables referenced by the layout can be
        // inflated on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        try {
            // Any failure while styling the status bar is swallowed, so the screen still opens
            // with the default colours.
            applyStatusBarColor();
        } catch (Exception e) {

        }

        setContentView(R.layout.activity_open_single_chat);

        // The "ADS_COUNT" file holds only the back-press counter used by onBackPressed.
        prefs = getSharedPreferences("ADS_COUNT", Context.MODE_PRIVATE);

        addView = (RelativeLayout) findViewById(R.id.addview);
        adManager = new AdManager(this, getWindowManager(), addView);
        adManager.loadAds();

        listView = (ListView) findViewById(R.id.lv_text);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        deleteLayout = (RelativeLayout) findViewById(R.id.rl_delete);
        titleView = (TextView) findViewById(R.id.tv_title);
        userIcon = (CircleImageView) findViewById(R.id.iv_Dp);


        // Reassigned on each creation, so the static field always points at the label of the most
        // recently created screen.
        dateView = (TextView) findViewById(R.id.tv_date);
        progressDialog = new ProgressDialog(this);

        moveTopButton = (ImageView) findViewById(R.id.img_move_top);
        moveTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps the list to its first item after any header views.
                listView.setSelectionAfterHeaderView();
            }
        });

        chatDatabase = new ChatDatabase(this);


        Bundle b = getIntent().getExtras();
        if (b != null) {
            try {
                title = b.getString("title");
            } catch (Exception e) {

            }
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Calling onBackPressed here also runs the ad counter, so this button counts
                // toward the interstitial exactly like the system back key.
                finish();
                onBackPressed();
                OpenSingleChatActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Starts at 0 for each listener, so the first scroll away from the top already counts
            // as moving down.
            private int previousFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                // With an empty list there is no first child to measure; the swipe state is then
                // left as it was.
                if (listView.getChildAt(0) != null) {
                    // Pull-to-refresh is allowed only at the very top; for example, if position 0
                    // is visible but scrolled up by 10 pixels, its top is -10 and refresh stays
                    // disabled.
                    swipeLayout.setEnabled(listView.getFirstVisiblePosition() == 0 &&
                                                   listView.getChildAt(0).getTop() == 0);
                }


                // Moving from first visible row 3 to row 5 shows the button, moving back to row 4
                // hides it, and an unchanged index leaves it as it is.
                if (previousFirstVisibleItem < firstVisibleItem) {
                    moveTopButton.setVisibility(View.VISIBLE);
                }
                if (previousFirstVisibleItem > firstVisibleItem) {
                    moveTopButton.setVisibility(View.INVISIBLE);
                }
                previousFirstVisibleItem = firstVisibleItem;
            }
        });

        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onRefresh() {
                new AsyncTask<Void, Void, Void>() {
                    // The rows clicked meanwhile still index the shown list, so messages is
                    // replaced only together with the adapter.
                    List<ChatMessage> loaded = messages;

                    @Override
                    protected Void doInBackground(Void... voids) {
                        // With an empty title, loaded keeps the current list, so a refresh only
                        // rebuilds the adapter around the same data.
                        if (!title.equals("")) {
                            loaded = chatDatabase.getMessages(title);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        // A pull gesture has already turned the spinner on, so this only needs to
                        // switch it off.
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                        messages = loaded;
                        chatAdapter = new ChatListAdapter(OpenSingleChatActivity.this, R.layout.rowforallchatactivity, messages);
                        listView.setAdapter(chatAdapter);
                        super.onPostExecute(aVoid);
                    }

                    @Override
                    protected void onPreExecute() {
                        if (!swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(true);
                        }
                        super.onPreExecute();
                    }
                }.execute();
            }
        });


        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder;
                if (Build.VERSION.SDK_INT >= 21) {
                    builder = new AlertDialog.Builder(OpenSingleChatActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(OpenSingleChatActivity.this);
                }
                builder.setTitle(Html.fromHtml(""))
                        .setMessage("Are you sure you to erase chat from " + title + " ?")

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            // The confirmation dialog has already closed when this runs; the
                            // progress dialog then takes over until the task finishes.
                            @SuppressLint("StaticFieldLeak")
                            public void onClick(DialogInterface dialog, int which) {
                                // Continue with delete operation

                                new AsyncTask<Void, Void, Void>() {
                                    Exception error;

                                    @Override
                                    protected Void doInBackground(Void... voids) {
                                        try {
                                            // Messages are cleared before the chat entry is
                                            // removed; on an exception the activity still closes,
                                            // and the toast says the chat was not erased.
                                            chatDatabase.clearMessages(title);
                                            chatDatabase.removeChat(title);
                                        } catch (Exception e) {
                                            error = e;
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void aVoid) {
                                        super.onPostExecute(aVoid);
                                        // The isShowing check avoids dismissing a dialog that is
                                        // no longer attached.
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        finish();
                                        onBackPressed();
                                        // error stays null unless one of the two database calls
                                        // threw, which picks the toast text.
                                        Toast.makeText(OpenSingleChatActivity.this, error == null ? "Chat Erased" : "Chat not erased", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        // The dialog cannot be cancelled by the back key or an
                                        // outside touch, so the user cannot leave mid-delete; the
                                        // flags are set after show but still apply.
                                        progressDialog.setMessage("Please wait...");
                                        progressDialog.show();
                                        progressDialog.setCancelable(false);
                                        progressDialog.setCanceledOnTouchOutside(false);

                                    }
                                }.execute();
                            }
                        })

                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Do nothing
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Back dismisses the confirmation, an outside touch does not, and pressing No
                // simply closes it.
                alertDialog.setCancelable(true);
                alertDialog.setCanceledOnTouchOutside(false);

                // getButton returns the buttons only after show() has built the dialog, which is
                // why the colouring comes after show.
                final Button noBtn = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                noBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                final Button yesBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                yesBtn.setTextColor(getResources().getColor(R.color.colorPrimary));


            }
        });


        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        titleView.setText("" + title);

        // Initial load: messages is written on the worker thread, and AsyncTask makes that write
        // visible to onPostExecute, which builds the first adapter.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (!title.equals("")) {
                    messages = chatDatabase.getMessages(title);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // The spinner was switched on by onPreExecute, so it is always turned off here
                // once the load ends.
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
                chatAdapter = new ChatListAdapter(OpenSingleChatActivity.this, R.layout.rowforallchatactivity, messages);
                listView.setAdapter(chatAdapter);
                super.onPostExecute(aVoid);
            }

            @Override
            protected void onPreExecute() {
                if (!swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(true);
                }
                super.onPreExecute();
            }
        }.execute();


        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // Row positions map to the list from its end: with 5 messages, row 0 copies index
                // 4 and row 4 copies index 0.
                ClipData clip =
                        ClipData.newPlainText("label", messages.get(messages.size() -1- position).getText()); // This  the text to be copied
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Log.e("Clip_Text", messages.get(messages.size() -1-position).getText());
                Toast.makeText(OpenSingleChatActivity.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();

                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Markers are tested in this order using the same reversed index, and only the
                // first marker found in the text picks a handler; text with none does nothing.
                if (messages.get(messages.size() - 1 - position).getText().contains("\ud83d\udcf7")) {
                    //open photo
                    openPhoto();
                } else if (messages.get(messages.size() - 1 - position).getText().contains("\ud83c\udfa5")) {
                    //open video
                    openVideo();
                } else if (messages.get(messages.size() - 1 - position).getText().contains("\ud83c\udfa4")) {
                    //open audio
                    openAudio();
                } else if (messages.get(messages.size() - 1 - position).getText().contains("\ud83d\udcc4")) {
                    //open document
                    openDocument();

                } else if (messages.get(messages.size() - 1 - position).getText().contains("\ud83c\udfb5")) {
                    //open music
                    openMusic();
                }
            }
        });

        try {
            Intent intent = getIntent();
            if (intent != null) {

                // The same key is read both as a String and as an int, so whichever type the
                // caller put there is picked up and the other read returns its default.
                String imagePath = intent.getStringExtra("user_icon");
                int imageId = intent.getIntExtra("user_icon", -1);

                RequestBuilder requestBuilder;

                // -1 means no int extra was present, so the string path is loaded; if that path is
                // also null, the exception is caught below and no icon is loaded.
                if (imageId == -1) {
                    Log.e("ICON_PATH", imagePath);
                    requestBuilder = Glide.with(this).load(imagePath);
                } else {
                    requestBuilder = Glide.with(this).load(imageId);
                }

                // Glide loads the image asynchronously into the circular view, tied to this
                // activity's lifecycle.
                requestBuilder.into(userIcon);

            }
        } catch (Exception e) {

        }


    }

    @Override
    protected void onDestroy() {
        // Clears the static label only if it still refers to this screen's view, so a newer screen
        // that has already reassigned it keeps its reference.
        if (dateView == findViewById(R.id.tv_date)) {
            dateView = null;
        }
        super.onDestroy();
    }

    private void openMusic() {

    }

    private void openAudio() {

    }

    private void openDocument() {

    }

    private void openVideo() {

    }

    private void openPhoto() {

    }
}
