package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.SingleChatActivity;
import com.zenrolio.hidebluetick.room.ChatRoomDatabase;
import com.zenrolio.hidebluetick.room.FreshDatabase;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat.ChatViewModel;
import app.chat.StatusViewModel;
import app.chat.list.ChatListAdapter;
import app.model.AppInfo;
import app.model.ChatInfo;
import app.model.SenderInfo;
import dao.AppDao;
import dao.ChatDao;
import dao.SenderDao;
import notifications.ChatNotification;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {

    @Before
    public void freshDatabase() {
        FreshDatabase.reset();
    }

    /** Runs a database write on the app's write executor and waits for it. */
    private static void write(Runnable work) throws Exception {
        ChatRoomDatabase.databaseWriteExecutor.submit(work).get(10, TimeUnit.SECONDS);
    }

    /** Lets Room's LiveData refresh until the screen shows the expected rows. */
    private static void await(String expected, Supplier<String> shown) throws Exception {
        String seen = null;
        for (int i = 0; i < 100 && !expected.equals(seen); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            seen = shown.get();
        }
        assertEquals(expected, seen);
    }

    /** The rows a chat list shows: sender, message, unread column; nothing while it is hidden. */
    private static String rows(View list) {
        StringBuilder sb = new StringBuilder();
        for (Object o : ((ChatListAdapter) ((RecyclerView) list).getAdapter()).items) {
            ChatNotification row = (ChatNotification) o;
            sb.append(row.senderName).append(':').append(row.message).append(':').append(row.unreadCount).append(' ');
        }
        return list.isShown() ? sb.toString().trim() : "";
    }

    private static View page(FragmentActivity host, Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView().findViewById(R.id.recyclerviewSingleChat);
    }

    private static View open(String appName, int senderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class)
                .putExtra("appName", appName).putExtra("senderID", senderId);
        return Robolectric.buildActivity(SingleChatActivity.class, intent).setup().get().findViewById(R.id.recyclerviewSingleChat);
    }

    @Test
    public void chatsAreListedPerAppAndSenderAndDeletedPerSender() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainViewModel viewModel = new ViewModelProvider(host).get(MainViewModel.class);
        write(() -> {
            String[][] apps = {{"WhatsApp", "com.whatsapp"}, {"Telegram", "org.telegram.messenger"}};
            for (String[] a : apps) {
                AppInfo app = new AppInfo();
                app.appName = a[0];
                app.packageName = a[1];
                ((AppDao) viewModel.repository.first).insertAdapter.insert(app);
                SenderInfo sender = new SenderInfo();
                sender.appName = a[0];
                sender.senderName = a[0].equals("WhatsApp") ? "Alice" : "Bob";
                ((SenderDao) viewModel.repository.second).insertAdapter.insert(sender);
            }
            String[][] chats = {{"1", "WhatsApp", "a1", "1000"}, {"2", "Telegram", "b1", "2000"}, {"1", "WhatsApp", "a2", "3000"}};
            for (String[] c : chats) {
                ChatInfo chat = new ChatInfo();
                chat.senderId = Integer.parseInt(c[0]);
                chat.appName = c[1];
                chat.message = c[2];
                chat.time = c[3];
                ((ChatDao) viewModel.repository.third).insertAdapter.insert(chat);
            }
        });
        View whatsApp = page(host, new ChatViewModel("", "com.whatsapp"));
        View all = page(host, new StatusViewModel());
        await("Alice:a2:2", () -> rows(whatsApp));
        await("Alice:a2:2 Bob:b1:1", () -> rows(all));

        View alice = open("WhatsApp", 1);
        await("Alice:a2:1 Alice:a1:1", () -> rows(alice));
        await("Alice:a2:0", () -> rows(whatsApp));
        View noApp = open("", 2);
        await("", () -> rows(noApp));

        write(() -> ((ChatDao) viewModel.repository.third).deleteSenderChats("WhatsApp", 1));
        await("", () -> rows(whatsApp));
        await("Bob:b1:1", () -> rows(all));
    }
}
