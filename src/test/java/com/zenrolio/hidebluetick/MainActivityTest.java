package com.zenrolio.hidebluetick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.zenrolio.hidebluetick.blocked.BlockedActivity;
import com.zenrolio.hidebluetick.room.ChatRoomDatabase;
import com.zenrolio.hidebluetick.room.FreshDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.model.AppInfo;
import app.model.ChatInfo;
import app.model.SenderInfo;
import app.ui.StatusBinding;
import dao.AppDao;
import dao.ChatDao;
import dao.SenderDao;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Stores one chat of Ann in WhatsApp and a newer one of Cid in an app with no tab of its own. */
    @Before
    public void storeChats() throws Exception {
        // The @After reset also runs up front, so these rows go into a freshly reset database.
        closeDatabase();
        StatusBinding repo = new StatusBinding(RuntimeEnvironment.getApplication());
        // Inserts run on the database write executor. get() blocks until they finish, so the rows
        // exist before any activity is built.
        ChatRoomDatabase.databaseWriteExecutor.submit(() -> {
            String[][] rows = {{"WhatsApp", "com.whatsapp", "Ann"}, {"Chatter", "com.example.chatter", "Cid"}};
            for (int i = 0; i < rows.length; i++) {
                AppInfo app = new AppInfo();
                app.appName = rows[i][0];
                app.packageName = rows[i][1];
                app.iconPath = rows[i][0] + ".png";
                ((AppDao) repo.first).insertAdapter.insert(app);
                SenderInfo sender = new SenderInfo();
                sender.appName = rows[i][0];
                sender.senderName = rows[i][2];
                sender.iconPath = rows[i][2] + ".png";
                ((SenderDao) repo.second).insertAdapter.insert(sender);
                ChatInfo chat = new ChatInfo();
                // Ann's chat points at sender 1 and Cid's at sender 2; opening Ann's row later
                // expects senderID 1.
                chat.senderId = i + 1;
                chat.appName = rows[i][0];
                chat.message = "hello from " + rows[i][2];
                // Times 1700000000000 and 1700000000001 make Cid's chat the newer one, so it lists
                // first on tab 0.
                chat.time = "170000000000" + i;
                ((ChatDao) repo.third).insertAdapter.insert(chat);
            }
        }).get();
    }

    @After
    public void closeDatabase() {
        FreshDatabase.reset();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 10 ms sleep plus 20 ms of looper time. It returns without failing,
        // so callers assert afterwards.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Selects a tab, waits for its list to load and returns the sender names it shows. */
    private static RecyclerView showTab(MainActivity activity, int tab) throws InterruptedException {
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's fragment adapter tags each page "f" plus its position.
        View page = activity.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView();
        RecyclerView list = page.findViewById(R.id.recyclerviewSingleChat);
        waitUntil(() -> list.getChildCount() > 0 || page.findViewById(R.id.imgNoData).getVisibility() == View.VISIBLE);
        // A tab counts as loaded once it has rows or has hidden its list in favour of the no-data
        // image.
        assertTrue("tab " + tab + " loaded", list.getChildCount() > 0 || list.getVisibility() == View.GONE);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // A hidden list counts as empty, whatever rows it still holds.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtSenderName)).getText().toString());
        }
        return names;
    }

    /** Advances the clock and lets the drawer scroll, as frames would, until its animation ends. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms, about one second of drawer animation.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll advances the drawer's scroller, which real frames would otherwise
            // call.
            drawer.computeScroll();
        }
    }

    @Test
    public void tabsShowTheChatsOfTheirAppAndARowOpensThatChat() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Tab 0 lists every app, newest first. Tab 6 shows the app with no tab of its own, and
        // tabs 2 and 3 have no chats.
        assertEquals(Arrays.asList("Cid", "Ann"), names(showTab(activity, 0)));
        assertEquals(Arrays.asList(), names(showTab(activity, 2)));
        assertEquals(Arrays.asList("Cid"), names(showTab(activity, 6)));
        assertEquals(Arrays.asList(), names(showTab(activity, 3)));
        RecyclerView whatsApp = showTab(activity, 1);
        assertEquals(Arrays.asList("Ann"), names(whatsApp));
        // The unread badge shows before the chat is opened.
        assertEquals(View.VISIBLE, whatsApp.getChildAt(0).findViewById(R.id.txtCount).getVisibility());

        whatsApp.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("senderID", 0));
        assertEquals("WhatsApp", started.getStringExtra("appName"));
        assertEquals("WhatsApp.png", started.getStringExtra("appIcon"));
        assertEquals("Ann.png", started.getStringExtra("senderIcon"));
        assertEquals("Ann", started.getStringExtra("senderName"));
        // Opening the chat marks it read: the app tab's unread badge goes.
        Robolectric.buildActivity(SingleChatActivity.class, started).setup();
        waitUntil(() -> whatsApp.getChildAt(0).findViewById(R.id.txtCount).getVisibility() == View.GONE);
        assertEquals(View.GONE, whatsApp.getChildAt(0).findViewById(R.id.txtCount).getVisibility());
    }

    @Test
    public void drawerAndMenuItemsStartTheirScreensAndBackClosesDrawerThenPagesThenAsksToExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = (DrawerLayout) activity.binding.w;
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View hamburger = null;
        // The navigation button is the toolbar's ImageButton child; if there are several, the last
        // one is used.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                hamburger = toolbar.getChildAt(i);
            }
        }

        hamburger.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) activity.binding.x).getMenu().performIdentifierAction(R.id.nav_blocked, 0);
        // Picking a drawer item starts its screen and, after settling, closes the drawer.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlockedActivity.class.getName(), started.getComponent().getClassName());
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        hamburger.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open only closes it; no exit dialog appears.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("exit"));

        ViewPager2 pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(2, false);
        // Back steps one page at a time, 2 to 1 and then 1 to 0. Only on page 0 does it open the
        // exit dialog.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("exit"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("exit"));

        shadowOf(activity).clickMenuItem(R.id.action_notification_config);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteOnAnAppTabRemovesOnlyThatAppsChats() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        showTab(activity, 1);

        // Delete on the WhatsApp tab asks for confirmation before removing anything.
        activity.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.btnDelete).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        View noData = activity.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.imgNoData);
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noData.getVisibility());
        RecyclerView all = showTab(activity, 0);
        // Tab 0 keeps Cid's chat, since only WhatsApp's chats were deleted.
        waitUntil(() -> names(all).size() == 1);
        assertEquals(Arrays.asList("Cid"), names(all));
    }
}
