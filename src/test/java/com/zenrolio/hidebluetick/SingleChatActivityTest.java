package com.zenrolio.hidebluetick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.hidebluetick.room.ChatRoomDatabase;
import com.zenrolio.hidebluetick.room.FreshDatabase;

import java.time.Duration;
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
public class SingleChatActivityTest {

    private StatusBinding repo;

    @Before
    public void storeChats() throws Exception {
        // Called here as well, so a test starts from a fresh database even if an earlier one
        // stopped before its @After.
        closeDatabase();
        repo = new StatusBinding(RuntimeEnvironment.getApplication());
        // Writes on the database's write executor and waits with get(), so all rows exist before
        // any screen opens.
        ChatRoomDatabase.databaseWriteExecutor.submit(() -> {
            AppInfo app = new AppInfo();
            app.appName = "WhatsApp";
            app.packageName = "com.whatsapp";
            ((AppDao) repo.first).insertAdapter.insert(app);
            // The chat rows below rely on Ann becoming sender 1 and Bob sender 2, in insertion
            // order, in the emptied tables.
            for (String name : new String[]{"Ann", "Bob"}) {
                SenderInfo sender = new SenderInfo();
                sender.appName = "WhatsApp";
                sender.senderName = name;
                ((SenderDao) repo.second).insertAdapter.insert(sender);
            }
            // Inserted out of time order ("third" before "second"), so the screen must sort by
            // time, not by insertion.
            String[][] chats = {{"1", "first", "1700000000001"}, {"1", "third", "1700000000003"},
                    {"1", "second", "1700000000002"}, {"2", "hi from Bob", "1700000000004"}};
            for (String[] c : chats) {
                ChatInfo chat = new ChatInfo();
                chat.senderId = Integer.parseInt(c[0]);
                chat.appName = "WhatsApp";
                chat.message = c[1];
                chat.time = c[2];
                ((ChatDao) repo.third).insertAdapter.insert(chat);
            }
        }).get();
    }

    @After
    public void closeDatabase() {
        FreshDatabase.reset();
    }

    private int count(String where, Object... args) throws Exception {
        // Runs on the same executor as the writes instead of the test thread.
        return ChatRoomDatabase.databaseWriteExecutor.submit(() -> {
            // Callers pass only fixed clauses with ? placeholders; values go through args.
            try (Cursor c = ((ChatDao) repo.third).database.query("SELECT COUNT(*) FROM chats WHERE " + where, args)) {
                c.moveToFirst();
                return c.getInt(0);
            }
        }).get();
    }

    /** Waits for background writes to reach the expected count, then returns the count. */
    private int settled(int expected, String where, Object... args) throws Exception {
        // Polls at most 200 times at 10 ms, about 2 s plus query time.
        for (int i = 0; i < 200 && count(where, args) != expected; i++) {
            Thread.sleep(10);
        }
        return count(where, args);
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The sleep lets background work progress, and the idle delivers its results to the main
        // thread; at most 300 rounds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static SingleChatActivity open(int senderId, String appName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class)
                .putExtra("senderID", senderId).putExtra("appName", appName).putExtra("senderName", "Ann");
        return Robolectric.buildActivity(SingleChatActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSendersMessagesNewestFirstAndMarksThemRead() throws Exception {
        // Opened first and left open to check that an empty app name shows nothing.
        SingleChatActivity noApp = open(1, "");
        SingleChatActivity activity = open(1, "WhatsApp");
        RecyclerView list = activity.findViewById(R.id.recyclerviewSingleChat);
        waitUntil(() -> list.getChildCount() == 3);

        assertEquals("Ann", ((TextView) activity.findViewById(R.id.txtSAppName)).getText().toString());
        String[] expected = {"third", "second", "first"};
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView message = list.getChildAt(i).findViewById(R.id.txtMessageReceiver);
            assertEquals(expected[i], message.getText().toString());
        }
        // Marking read is a background write, so wait for it; Bob's chat must stay unread.
        assertEquals(0, settled(0, "senderId = ? AND readOrUnread = ?", 1, 0));
        assertEquals(1, count("senderId = ? AND readOrUnread = ?", 2, 0));
        // An empty app name matches no app, so that screen shows none of the sender's chats.
        assertEquals(0, ((RecyclerView) noApp.findViewById(R.id.recyclerviewSingleChat)).getChildCount());

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAsksFirstCancelKeepsAndYesRemovesOnlyThisSender() throws Exception {
        SingleChatActivity activity = open(1, "WhatsApp");

        activity.findViewById(R.id.btnDelete).performClick();
        // The confirmation dialog may appear only after background work, so wait for it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog cancelled = (AlertDialog) ShadowDialog.getLatestDialog();
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.isShowing());
        assertFalse(activity.isFinishing());
        // Cancel deletes nothing: all 4 WhatsApp chats remain.
        assertEquals(4, count("appName = ?", "WhatsApp"));

        activity.findViewById(R.id.btnDelete).performClick();
        // Waits for a new dialog, not the one just dismissed.
        waitUntil(() -> ShadowDialog.getLatestDialog() != cancelled);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(cancelled, dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> activity.isFinishing());
        assertTrue(activity.isFinishing());
        // Only sender 1's chats go; Bob's single chat stays.
        assertEquals(0, settled(0, "senderId = ?", 1));
        assertEquals(1, count("senderId = ?", 2));
    }
}
