/*
 * Runs one of several small jobs, picked by kind, on the object passed as target. Kind 2 takes one
 * queued notification from the listener service and writes app, sender and chat rows through Room.
 * Kinds 0, 1 and 8 load banner, native and interstitial ads, and kind 7 walks the installed apps
 * at startup. Kinds 4, 6, 10, 12 and 14 pass themselves as target to kinds 3, 5, 9, 11 and 13 on
 * the main thread, so those kinds reach their real object one target deeper. Kind 15 and the
 * default branch restart a fragment's loader and stop its refresh spinner.
 */
package app.actions;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.s_2;
import androidx.loader.content.AsyncTaskLoader;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenrolio.hidebluetick.NotWorkingActivity;
import com.zenrolio.hidebluetick.NotiSave.services.NotiService;
import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.SettingsActivity;
import com.zenrolio.hidebluetick.Startup;
import com.zenrolio.hidebluetick.purchase.PurchaseActivity;

import app.adapter.TaggedRunnable;
import adcore.AdRequestBuilder;
import adcore.AdRequestData;
import ads.BannerHelper;
import ads.InterstitialHelper;
import ads.InterstitialLoadCallback;
import ads.NativeAdLoader;
import app.analytics.ActivityCallbackBridge;
import app.blocked.AppSelection;
import app.ui.StatusBinding;
import app.chat.DeleteChatClickListener;
import app.chat.DialogClickListener;
import dao.AppDao;
import dao.ChatDao;
import dao.SenderDao;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.model.AppInfo;
import app.model.ChatInfo;
import app.model.SenderInfo;
import app.nativead.AdPayload;
import notifications.BaseNotificationService;
import app.queue.QueuedNotification;
import app.viewmodel.MainViewModel;
import app.tasks.SenderIconTask;
import app.text.StringHelper;
import app.status.SavedStatusFragment;
import app.status.StatusGridFragment;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

/*
 * Runnable whose work is chosen by {@code kind}; several kinds only post
 * another kind to the main thread.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Picks the branch of run(). Any value without its own case, such as 16 or a negative number,
     * falls to the default branch, which casts target to ScreenCallback.
     */
    public final int kind;
    /**
     * Its type depends on kind, so a wrong pairing fails with ClassCastException only when run()
     * executes. For kinds 3, 5, 9, 11 and 13 it is the ActionRunnable that reposted the work, not
     * the screen itself.
     */
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // Takes at most one queued notification per run, so later items wait for later
                // runs. Every Room call below asserts that it is off the main thread, so this kind
                // must run on a background thread.
                BaseNotificationService q = (BaseNotificationService) target;
                if (q.pending.size() > 0) {
                    // The first element is read and then removed, so the list is used from its
                    // front.
                    QueuedNotification current = (QueuedNotification) q.pending.get(0);
                    q.pending.remove(0);
                    StatusBarNotification sbn = current.sbn;
                    // The id is recorded for watched packages before the selection check below, so
                    // it is recorded even when nothing is stored.
                    if (q.watchedPackages.contains(sbn.getPackageName())) {
                        q.notificationIds.add(sbn.getId());
                    }
                    NotiService svc = (NotiService) q;
                    Context context = svc.getApplicationContext();
                    Notification notification = sbn.getNotification();
                    Bundle extras = notification.extras;
                    // Bundle.getString returns null when the posting app set no android.title
                    // extra.
                    String title = extras.getString("android.title");
                    String content = BaseNotificationService.textOf(extras);
                    String packageName = sbn.getPackageName();
                    // A notification is stored only when its package is one of the saved
                    // packages in shareValue.
                    if (AppSelection.isSelected(context, packageName)) {
                        AppInfo appInfo = new AppInfo();
                        try {
                            PackageManager pm = svc.getApplicationContext().getPackageManager();
                            // The trimmed label from the package manager becomes the appName. That
                            // string is the key for the apps lookup and is copied into the sender
                            // and chat rows.
                            appInfo.appName = pm.getApplicationLabel(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString().trim();
                        } catch (PackageManager.NameNotFoundException e) {
                            appInfo.appName = packageName;
                            throw new RuntimeException(e);
                        }
                        appInfo.packageName = packageName;
                        StringBuilder sb = new StringBuilder();
                        File ext = svc.getApplicationContext().getExternalCacheDir();
                        // A missing external cache dir throws NullPointerException here instead of
                        // building a path that starts with "null".
                        Objects.requireNonNull(ext);
                        // For example, package com.example.chat gives "<external
                        // cache>/appIcons/com.example.chat.png". Only the path is stored here.
                        appInfo.iconPath = sb.append(ext.getAbsolutePath()).append("/appIcons/").append(packageName).append(".png").toString();
                        MainViewModel notiStore = svc.notiStore;
                        AppDao appDao = (AppDao) notiStore.repository.first;
                        String appName = appInfo.appName;
                        // Apps are de-duplicated by label, not by package. If two packages share a
                        // label, only the first one seen gets a row.
                        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM apps WHERE appName = ? LIMIT 1)", 1);
                        if (appName == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, appName);
                        }
                        RoomDatabase db = appDao.database;
                        // Room throws here if the call comes from the main thread.
                        db.assertNotMainThread();
                        Cursor cursor = db.query(statement);
                        boolean exists;
                        try {
                            // An empty cursor, where moveToFirst is false, also counts as not
                            // existing.
                            if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                                exists = true;
                            } else {
                                exists = false;
                            }
                        } finally {
                            // The cursor is closed and the pooled statement released in finally,
                            // so both happen even when reading the result throws.
                            cursor.close();
                            statement.release();
                        }
                        if (!exists) {
                            AppDao dao = (AppDao) svc.notiStore.repository.first;
                            RoomDatabase rdb = dao.database;
                            rdb.assertNotMainThread();
                            // The insert gets its own transaction. Without
                            // setTransactionSuccessful before endTransaction, the insert would be
                            // rolled back.
                            rdb.beginTransaction();
                            try {
                                dao.insertAdapter.insert(appInfo);
                                rdb.setTransactionSuccessful();
                            } finally {
                                rdb.endTransaction();
                            }
                        }
                        // Normalise WhatsApp titles into a sender name, moving extra parts into the message.
                        if (packageName.contains("com.whatsapp")) {
                            if (title.endsWith(": \u200B")) {
                                title = title.substring(0, title.length() - 3);
                            }
                            if (title.contains(": ")) {
                                // Example: "Family: Alice" splits into ["Family", "Alice"], so
                                // lastPart is "Alice".
                                String[] parts = title.split(": ");
                                int last = parts.length;
                                // String.split drops trailing empty strings, so a title such as ":
                                // " gives an empty array. The length check keeps the index in
                                // range.
                                if (last > 0) {
                                    try {
                                        String lastPart = parts[last - 1].trim();
                                        // replace removes every occurrence of lastPart, and
                                        // substring then drops the trailing colon: "Family: Alice"
                                        // becomes "Family:" and then "Family". If the title ends
                                        // up empty, substring throws; the catch swallows it,
                                        // leaving the title replaced and trimmed and the content
                                        // unchanged.
                                        title = title.replace(lastPart, "").trim();
                                        title = title.substring(0, title.length() - 1);
                                        content = lastPart + ":\u200B " + content;
                                        content = content.trim();
                                    } catch (Exception ignored) {}
                                }
                            }
                            if (title.contains("(")) {
                                // Example: "Family (5 messages)" splits on "(" into ["Family ", "5
                                // messages)"]. The last part mentions messages, so "(5 messages)"
                                // is removed and trimming leaves "Family".
                                String[] parts = title.split("\\(");
                                int last2 = parts.length;
                                if (last2 > 0) {
                                    try {
                                        String last = parts[last2 - 1];
                                        // Only a final bracketed part containing "messages" is
                                        // removed. Other brackets stay in the title.
                                        if (last.contains("messages")) {
                                            title = title.replace("(" + last, "");
                                        }
                                    } catch (Exception ignored) {}
                                }
                                title = title.trim();
                            }
                            if (title.contains("@")) {
                                // Example: "Alice @ Group" splits into ["Alice ", " Group"]. The
                                // title becomes "Group", and the content "hi" becomes "Alice: hi".
                                String[] parts = title.split("@");
                                if (parts.length > 0) {
                                    try {
                                        String last = parts[parts.length - 1].trim();
                                        String replaced = title.replace(last, "");
                                        // Removing "Group" leaves "Alice @ ", and dropping its
                                        // last three characters (" @ ") leaves "Alice". A
                                        // remainder shorter than three characters makes substring
                                        // throw, and the catch then keeps both title and content
                                        // as they were.
                                        content = replaced.substring(0, replaced.length() - 3) + ": " + content.trim();
                                        title = last;
                                    } catch (Exception ignored) {}
                                }
                            }
                        }
                        SenderInfo senderInfo = new SenderInfo();
                        senderInfo.senderName = title;
                        StringBuilder sb2 = new StringBuilder();
                        File ext2 = svc.getApplicationContext().getExternalCacheDir();
                        Objects.requireNonNull(ext2);
                        // The sender icon path is "<external cache>/<package>/", combined by
                        // StringHelper.appendAndBuild with the title and ".png".
                        senderInfo.iconPath = StringHelper.appendAndBuild(sb2.append(ext2.getAbsolutePath()).append("/").append(packageName).append("/"), title, ".png");
                        String appName2 = appInfo.appName;
                        senderInfo.appName = appName2;
                        SenderDao senderDao = (SenderDao) svc.notiStore.repository.second;
                        // Senders are unique per pair of appName and senderName, so the same name
                        // in two apps gives two rows.
                        RoomSQLiteQuery statement2 = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM senders WHERE appName = ? AND senderName = ? LIMIT 1)", 2);
                        if (appName2 == null) {
                            statement2.bindNull(1);
                        } else {
                            statement2.bindString(1, appName2);
                        }
                        // A null title binds SQL NULL, and "=" never matches NULL. So with a null
                        // title this EXISTS check finds no row, and neither does the senderId
                        // lookup below.
                        if (title == null) {
                            statement2.bindNull(2);
                        } else {
                            statement2.bindString(2, title);
                        }
                        RoomDatabase db2 = senderDao.database;
                        db2.assertNotMainThread();
                        Cursor cursor2 = db2.query(statement2);
                        boolean exists2;
                        try {
                            if (cursor2.moveToFirst() && cursor2.getInt(0) != 0) {
                                exists2 = true;
                            } else {
                                exists2 = false;
                            }
                        } finally {
                            cursor2.close();
                            statement2.release();
                        }
                        if (!exists2) {
                            SenderDao sd = (SenderDao) svc.notiStore.repository.second;
                            RoomDatabase rdb2 = sd.database;
                            rdb2.assertNotMainThread();
                            rdb2.beginTransaction();
                            try {
                                sd.insertAdapter.insert(senderInfo);
                                rdb2.setTransactionSuccessful();
                            } finally {
                                rdb2.endTransaction();
                            }
                        }
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.appName = appInfo.appName;
                        chatInfo.type = 0;
                        chatInfo.message = content;
                        SenderDao senderDao2 = (SenderDao) svc.notiStore.repository.second;
                        // Reads the id of the sender row for this pair. The row was inserted above
                        // if it was missing.
                        RoomSQLiteQuery statement3 = RoomSQLiteQuery.acquire("SELECT senderId FROM senders WHERE appName = ? AND senderName = ?", 2);
                        if (appInfo.appName == null) {
                            statement3.bindNull(1);
                        } else {
                            statement3.bindString(1, appInfo.appName);
                        }
                        if (title == null) {
                            statement3.bindNull(2);
                        } else {
                            statement3.bindString(2, title);
                        }
                        RoomDatabase db3 = senderDao2.database;
                        db3.assertNotMainThread();
                        Cursor cursor3 = db3.query(statement3);
                        int senderId;
                        try {
                            // If no row matches, the id is 0. If several rows match, the one the
                            // cursor returns first is used.
                            senderId = cursor3.moveToFirst() ? cursor3.getInt(0) : 0;
                        } finally {
                            cursor3.close();
                            statement3.release();
                        }
                        chatInfo.senderId = senderId;
                        chatInfo.status = 0;
                        // Notification.when is a timestamp in milliseconds, and it is stored as
                        // its decimal string.
                        chatInfo.time = String.valueOf(notification.when);
                        ChatDao chatDao = (ChatDao) svc.notiStore.repository.third;
                        chatDao.database.assertNotMainThread();
                        chatDao.database.beginTransaction();
                        try {
                            // Unlike apps and senders, a chat row is inserted for every stored
                            // notification, with no duplicate check.
                            chatDao.insertAdapter.insert(chatInfo);
                            chatDao.database.setTransactionSuccessful();
                        } finally {
                            chatDao.database.endTransaction();
                        }
                        // Both tasks run on CompletableFuture's default async executor. This
                        // method does not wait for them and does not see their exceptions.
                        CompletableFuture.runAsync(new SenderIconTask(svc, sbn, title));
                        CompletableFuture.runAsync(new TaggedRunnable(svc, 14, packageName));
                    }
                }
                return;
            }
            case 15: {
                // target is an ActivityCallbackBridge, and its own target field holds the
                // StatusGridFragment to refresh.
                ActivityCallbackBridge cb = (ActivityCallbackBridge) target;
                StatusGridFragment frag = (StatusGridFragment) cb.target;
                AsyncTaskLoader helper = frag.loader;
                // A fragment whose loader is still null skips the reload, but its spinner is still
                // stopped below.
                if (helper != null) {
                    helper.cancelLoad();
                    // forceLoad starts a fresh load task after the cancelled one.
                    helper.forceLoad();
                }
                // Hides the pull-to-refresh spinner only when it is showing, after the load has
                // restarted.
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ((StatusGridFragment) cb.target).binding.third;
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                return;
            }
            case 3: {
                // Reached only through kind 4, which passes itself, so the SettingsActivity sits
                // in the outer runnable's target.
                SettingsActivity act = (SettingsActivity) ((ActionRunnable) target).target;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(act);
                builder.setMessage("Would you really want to delete all chat of all applications?");
                // Button 1 deletes all chats and finishes the screen. Button 0 cancels the
                // scheduled task and dismisses the dialog.
                builder.setPositiveButton("Yes", new SettingsDialogListener(act, 1));
                builder.setNegativeButton("Cancel", new SettingsDialogListener(act, 0));
                builder.create().show();
                return;
            }
            case 5: {
                // Reached through kind 6, which passes itself. The field c of the target supplies
                // the Context for the dialog.
                s_2 adapter = (s_2) ((ActionRunnable) target).target;
                Context context = (Context) adapter.c;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                builder.setMessage("Are you sure you want to delete this chat?");
                // The dialog cannot be dismissed by back or an outside touch, so only one of its
                // two buttons can close it. Kinds 11 and 13 do the same.
                builder.setCancelable(false);
                // With action 1 the listener deletes the sender's chats and finishes the chat
                // screen. With 0 it cancels the future in the target's field f.
                builder.setPositiveButton("Yes", new ChatDeleteDialogListener(adapter, 1));
                builder.setNegativeButton("Cancel", new ChatDeleteDialogListener(adapter, 0));
                builder.create().show();
                return;
            }
            case 4: {
                // This runs on the settings scheduler's thread, where no dialog can be built. So
                // it reposts the work as kind 3 on the main looper, passing itself as the target.
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(3, this));
                return;
            }
            case 0: {
                NotWorkingActivity activity = (NotWorkingActivity) target;
                RelativeLayout adContainerView = (RelativeLayout) activity.findViewById(R.id.adView);
                // Builds a BannerHelper for the adView container and starts a banner load into it.
                new BannerHelper(activity.activity, adContainerView, activity.getWindowManager()).loadBanner();
                return;
            }
            case 1: {
                // A loadState of 0 leaves the container untouched.
                if (NativeAdLoader.loadState == 0) { return; }
                AdPayload data = (AdPayload) target;
                // The container is emptied before the ad view is added, so it ends up holding only
                // the newly populated native ad.
                NativeAdView adView = (NativeAdView) data.adView;
                ((NativeAdLoader) data.loader).populateAdView(adView);
                ((FrameLayout) data.container).removeAllViews();
                ((FrameLayout) data.container).addView((NativeAdView) data.adView);
                return;
            }
            case 6: {
                // Moves the delete-chat dialog of kind 5 onto the main thread, the same way kind 4
                // does for kind 3.
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(5, this));
                return;
            }
            case 7: {
                Context ctx = (Startup) target;
                PackageManager pm = ctx.getPackageManager();
                // Each installed app goes to at most one StartupTask, whose last argument records
                // which rule matched: 0, 1 or 2.
                for (ApplicationInfo appInfo : pm.getInstalledApplications(0)) {
                    // 0x80 is ApplicationInfo.FLAG_UPDATED_SYSTEM_APP. It is checked first, so an
                    // updated system app gets mode 0 even though it also carries FLAG_SYSTEM.
                    if ((appInfo.flags & 0x80) != 0) {
                        CompletableFuture.runAsync(new StartupTask(ctx, pm, appInfo, ctx, 0));
                    } else if ((appInfo.flags & 1) != 0) {
                        String label = pm.getApplicationLabel(appInfo).toString();
                        // Labels must equal one of these English names exactly, case included. A
                        // system app with any other label, or a translated label, is skipped.
                        if (label.equals("Contacts") || label.equals("Messaging") || label.equals("Settings") || label.equals("Messages") || label.equals("Camera") || label.equals("Gallery") || label.equals("YouTube") || label.equals("Google") || label.equals("Chrome") || label.equals("Gmail") || label.equals("Maps") || label.equals("Drive") || label.equals("Play Music") || label.equals("Play Movies & TV") || label.equals("Hangouts") || label.equals("Photos") || label.equals("Docs") || label.equals("Sheets") || label.equals("Slides") || label.equals("Voice Search") || label.equals("Android Pay") || label.equals("File Manager")) {
                            CompletableFuture.runAsync(new StartupTask(ctx, pm, appInfo, ctx, 1));
                        }
                    } else if (!appInfo.packageName.equals(ctx.getPackageName())) {
                        CompletableFuture.runAsync(new StartupTask(ctx, pm, appInfo, ctx, 2));
                    }
                }
                return;
            }
            case 8: {
                InterstitialHelper helper = (InterstitialHelper) target;
                AdRequestBuilder requestBuilder = new AdRequestBuilder();
                AdRequestData request = new AdRequestData(requestBuilder);
                // The load is asynchronous. Its result goes to InterstitialLoadCallback, which
                // holds the helper, so nothing is shown here.
                InterstitialAd.load(helper.context, helper.adUnitId, request, new InterstitialLoadCallback(helper));
                return;
            }
            case 9: {
                // Reached through kind 10, which passes itself, so the PurchaseActivity is one
                // target deeper.
                PurchaseActivity act = (PurchaseActivity) ((ActionRunnable) target).target;
                // Triggers the purchase button's click listener as if the user had tapped it.
                act.purchaseButton.performClick();
                return;
            }
            case 10: {
                PurchaseActivity act = (PurchaseActivity) target;
                // runOnUiThread runs kind 9 at once if already on the UI thread, and posts it
                // otherwise.
                act.runOnUiThread(new ActionRunnable(9, this));
                return;
            }
            case 11: {
                // Reached through kind 12, which passes itself. The holder's context field
                // supplies the dialog's Context.
                p2.h_2 holder = (p2.h_2) ((ActionRunnable) target).target;
                Context context = (Context) holder.context;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                builder.setMessage("Are you sure you want to delete this chat?");
                builder.setCancelable(false);
                String yes = "Yes";
                DialogClickListener ok = new DialogClickListener(holder, 1);
                builder.setPositiveButton(yes, ok);
                String cancel = "Cancel";
                DialogClickListener noop = new DialogClickListener(holder, 0);
                builder.setNegativeButton(cancel, noop);
                builder.create().show();
                return;
            }
            case 12: {
                // Moves the dialog of kind 11 onto the main thread.
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(11, this));
                return;
            }
            case 13: {
                StatusBinding sb = (StatusBinding) ((ActionRunnable) target).target;
                Context context = (Context) sb.second;
                // This uses the platform android.app.AlertDialog builder, unlike the AppCompat
                // builder used by kinds 3, 5 and 11.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are you sure you want to delete all these chats?")
                       .setCancelable(false)
                       .setPositiveButton("Yes", new DeleteChatClickListener(sb, 1))
                       .setNegativeButton("Cancel", new DeleteChatClickListener(sb, 0));
                builder.create().show();
                return;
            }
            case 14: {
                // Moves the delete-all-chats dialog of kind 13 onto the main thread.
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(13, this));
                return;
            }
            default: {
                // Same reload-and-stop-spinner steps as kind 15, but for a SavedStatusFragment
                // reached through a ScreenCallback.
                ScreenCallback callback = (ScreenCallback) target;
                SavedStatusFragment frag2 = (SavedStatusFragment) callback.target;
                AsyncTaskLoader helper2 = frag2.loader;
                if (helper2 != null) {
                    helper2.cancelLoad();
                    helper2.forceLoad();
                }
                SwipeRefreshLayout refreshLayout2 = (SwipeRefreshLayout) ((SavedStatusFragment) callback.target).binding.third;
                if (refreshLayout2.isRefreshing()) {
                    refreshLayout2.setRefreshing(false);
                }
                return;
            }
        }
    }
}
