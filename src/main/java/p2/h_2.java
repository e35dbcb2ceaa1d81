package p2;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zenrolio.hidebluetick.R;

import java.util.List;

import app.chat.SingleChatViewFragment;
import app.chat.StatusViewModel;
import app.chat.list.ChatListAdapter;
import app.ui.StatusBinding;

/**
 * One holder class in three roles, chosen by the constructor: the activity_main binding, the
 * observer that shows the "Other Apps" list, and the All page's delete-dialog holder.
 */
public final class h_2 implements Observer {
    /**
     * These are untyped slots whose meaning depends on the constructor used. onChanged works only
     * for the list-observer form.
     */
    public Object u;
    public Object v;
    public Object w;
    public Object x;
    public Context context;

    /**
     * activity_main: u root, v app bar binding, w the drawer, x the navigation view.
     */
    public h_2(DrawerLayout root, StatusBinding appBarMain, DrawerLayout drawerLayout, NavigationView navView) {
        this.u = root;
        this.v = appBarMain;
        this.w = drawerLayout;
        this.x = navView;
    }

    /**
     * List observer: u the page, v its adapter, w the list, x the page layout holding imgNoData.
     */
    public h_2(SingleChatViewFragment fragment, ChatListAdapter adapter, RecyclerView recyclerView, ConstraintLayout layout) {
        this.u = fragment;
        this.v = adapter;
        this.w = recyclerView;
        this.x = layout;
    }

    /**
     * Delete-dialog holder: x the All page; w takes the scheduled dialog task.
     */
    public h_2(Context context, StatusViewModel page) {
        // u and v stay null here. w stays null until the dialog task is set.
        this.context = context;
        this.x = page;
    }

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        // A null list counts as empty: the list is hidden and imgNoData is shown.
        boolean empty = list == null || list.isEmpty();
        // An empty result keeps the adapter's old items, and only the visibility changes.
        if (!empty) {
            ((ChatListAdapter) v).setItems(list);
        }
        ((RecyclerView) w).setVisibility(empty ? View.GONE : View.VISIBLE);
        ((View) x).findViewById(R.id.imgNoData).setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
