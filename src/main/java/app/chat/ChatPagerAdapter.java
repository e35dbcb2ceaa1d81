package app.chat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import apps.SupportedApps;

/**
 * Pager adapter: the first page lists all chats, the next five list the chats
 * of one app each, the last page is a {@link SingleChatViewFragment}.
 */
public final class ChatPagerAdapter extends FragmentStateAdapter {

    @Override
    public int getItemCount() {
        // Must match createFragment: it serves indices 0 to 6.
        return 7; // always 7 tabs
    }

    @Override
    public Fragment createFragment(int i) {

        // Index 0 is the overview; 1 to 5 pass each SupportedApps pair as phoneNumber and package
        // name.
        if (i == 0) {
            return new StatusViewModel();
        }
        if (i == 1) {
            String[] data = SupportedApps.firstTabApp;
            return new ChatViewModel(data[0], data[1]);
        }
        if (i == 2) {
            String[] data = SupportedApps.secondTabApp;
            return new ChatViewModel(data[0], data[1]);
        }
        if (i == 3) {
            String[] data = SupportedApps.thirdTabApp;
            return new ChatViewModel(data[0], data[1]);
        }
        if (i == 4) {
            String[] data = SupportedApps.fourthTabApp;
            return new ChatViewModel(data[0], data[1]);
        }
        if (i == 5) {
            String[] data = SupportedApps.fifthTabApp;
            return new ChatViewModel(data[0], data[1]);
        }

        // Index 6 and any out-of-range index get the single-chat page.
        return new SingleChatViewFragment(); // fallback


    }

    public ChatPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
