package app.analytics;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.ads.bq0;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.zenrolio.hidebluetick.SingleChatActivity;
import com.zenrolio.hidebluetick.purchase.PurchaseActivity;

import app.actions.ActionRunnable;
import billing.PurchaseCache;
import callbacks.ActionCallback;
import chats.ChatsFragment;
import chats.ChatsSource;
import graphicscompat.InsetValues;
import json.JsonOutput;
import json.WriterOptions;
import listeners.ChangeListener;
import loaders.LoadCallback;
import loading.LoadingModel;
import loading.SourceFactory;
import model.Document;
import navigation.InsetsFrameLayout;
import navigation.MenuPresenter;
import tasks.TaskCallback;
import tasks.TaskListener;
import tasks.TaskObserver;
import time.DefaultClock;
import viewcompat.Insets;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewHelper;
import viewcompat.ViewInsetsHelper;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

/**
 * One callback type for many listener interfaces; each method casts target to the type its caller
 * supplied, so a mismatched target fails with ClassCastException.
 */
public final class ActivityCallbackBridge implements NetworkCallback, EventInterceptor, TaskListener, TaskObserver, TaskCallback, ActionCallback, InsetsListener, androidx.lifecycle.e0_2, SourceFactory, ChangeListener, LoadCallback {
    public Object target;

    /**
     * Used as a latch-based waiter: e, g and o all release the single count.
     */
    public ActivityCallbackBridge() {
        this.target = new CountDownLatch(1);
    }

    public ActivityCallbackBridge(Object obj) {
        this.target = obj;
    }

    @Override
    public final void a(String key, int status, Throwable error, byte[] response, Map headers) {
        ((UploadHandler) this.target).onResponse(key, status, error, response, headers);
    }

    @Override
    public final void b() {
        // Runs ActionRunnable kind 15 after one second on the calling thread's looper; that thread
        // must have a Looper.
        new Handler().postDelayed(new ActionRunnable(15, this), 1000L);
    }

    @Override
    public final ChatsSource c() {
        ChatsFragment fragment = (ChatsFragment) this.target;
        // Starts the spinner only if not already refreshing, so a repeat load does not restart it.
        if (!((SwipeRefreshLayout) fragment.binding.swipeRefresh).w) {
            ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(true);
        }
        return new ChatsSource(fragment.k(), 0);
    }

    @Override
    public final void d(String appId, String name, Bundle bundle) {
        // Only events with an empty app id are logged locally, with origin "auto" and the current
        // wall-clock time.
        if (TextUtils.isEmpty(appId)) {
            EventRecorder recorder = (EventRecorder) this.target;
            ((DefaultClock) recorder.getClock()).getClass();
            recorder.logEvent("auto", name, bundle, true, true, System.currentTimeMillis());
            return;
        }
        ((MeasurementRuntime) ((EventRecorder) this.target).runtime).getClass();
        // A non-empty app id is rejected on the client side.
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public final void e() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void f() {
        ((LoadingModel) this.target).busy.g(Boolean.FALSE);
    }

    @Override
    public final void g(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void h() {
    }

    /**
     * Applies window insets to a navigation layout: stores them, updates the menu's top inset and
     * bottom padding, and passes them to the header.
     */
    @Override
    public final Insets i(View view, Insets insets) {
        boolean willNotDraw;
        InsetsFrameLayout layout = (InsetsFrameLayout) this.target;
        if (layout.insetRect == null) {
            layout.insetRect = new Rect();
        }
        layout.insetRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        MenuPresenter presenter = ((NavigationView) layout).C;
        presenter.getClass();
        int top = insets.getTop();
        // Top padding is recomputed only when the top inset changes.
        if (presenter.topInset != top) {
            presenter.topInset = top;
            presenter.updateTopPadding();
        }
        View contentView = presenter.contentView;
        // Keeps the current top padding and pads the bottom by the bottom inset.
        contentView.setPadding(0, contentView.getPaddingTop(), 0, insets.getBottom());
        ViewInsetsHelper.dispatch(presenter.headerView, insets);
        InsetsImpl impl = insets.impl;
        // Drawing stays enabled only when there are non-empty insets and a foreground to paint in
        // them; otherwise setWillNotDraw(true) skips onDraw.
        if (!impl.getInsets().equals(InsetValues.EMPTY)) {
            InsetsFrameLayout foregroundLayout = (InsetsFrameLayout) this.target;
            if (foregroundLayout.insetForeground != null) {
                willNotDraw = false;
                foregroundLayout.setWillNotDraw(willNotDraw);
                ViewHelper.refresh((InsetsFrameLayout) this.target);
                return impl.consume();
            }
        }
        willNotDraw = true;
        InsetsFrameLayout targetLayout = (InsetsFrameLayout) this.target;
        targetLayout.setWillNotDraw(willNotDraw);
        ViewHelper.refresh((InsetsFrameLayout) this.target);
        // Insets are consumed in both branches so children do not apply them again.
        return impl.consume();
    }

    @Override
    public final void j(Object obj) {
        // Replaces the list contents; a null result leaves it empty. Failures while updating the
        // adapter are swallowed so the spinner is still stopped below.
        try {
            ((ChatsFragment) this.target).items.clear();
            if (((List) obj) != null) {
                ((ChatsFragment) this.target).items.addAll((List) obj);
            }
            ((ChatsFragment) this.target).adapter.d();
        } catch (Exception ignored) {
        }
        if (((SwipeRefreshLayout) ((ChatsFragment) this.target).binding.swipeRefresh).w) {
            ((SwipeRefreshLayout) ((ChatsFragment) this.target).binding.swipeRefresh).setRefreshing(false);
        }
    }

    /**
     * Writes the document as JSON with the target's writer options, then flushes so output reaches
     * the writer before returning.
     */
    public final void write(Document document, BufferedWriter bufferedWriter) throws IOException {
        WriterOptions options = (WriterOptions) this.target;
        JsonOutput output = new JsonOutput(bufferedWriter, options.style, options.format, options.escaping, options.nullHandling);
        output.write(document);
        output.finish();
        output.writer.flush();
    }

    /**
     * Caches compiled patterns by source string. The lock is released during compilation, so two
     * threads may compile the same string; the later put wins, which is harmless since both are
     * equivalent.
     */
    public final Pattern compilePattern(String str) {
        Pattern pattern;
        bq0 cache = (bq0) this.target;
        synchronized (cache) {
            pattern = (Pattern) ((LinkedHashMap) cache.w).get(str);
        }
        if (pattern == null) {
            pattern = Pattern.compile(str);
            bq0 sameCache = (bq0) this.target;
            synchronized (sameCache) {
                ((LinkedHashMap) sameCache.w).put(str, pattern);
            }
        }
        return pattern;
    }

    public final void onPurchaseHistoryRestored() {
        PurchaseActivity purchaseActivity = (PurchaseActivity) this.target;
        PurchaseCache purchaseCache = purchaseActivity.billingClient.purchaseCache;
        // Copies the keys first so the cache may change while iterating.
        for (String str : new ArrayList<>(purchaseCache.entries.keySet())) {
            // Saves the purchase once for each matching key.
            if (str.equals("com.zenrolio.hidebluetick.purchased")) {
                purchaseActivity.billingHelper.savePurchase();
                Log.d(purchaseActivity.tag, str);
            }
        }
        Log.d(purchaseActivity.tag, "onPurchaseHistoryRestored");
        purchaseActivity.updatePurchaseStatus();
    }

    @Override
    public final void n(Object obj) {
        // Flag 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE: true blocks touches on the
        // window, false restores them.
        if (((Boolean) obj).booleanValue()) {
            ((SingleChatActivity) this.target).getWindow().setFlags(16, 16);
        } else {
            ((SingleChatActivity) this.target).getWindow().clearFlags(16);
        }
    }

    @Override
    public final void o(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    public ActivityCallbackBridge(int capacity) {
        // The cache takes the given capacity; 16 is passed as the second argument.
        this.target = new bq0(capacity, 16);
    }

    // Configures the given behavior; this instance keeps no target.
    public ActivityCallbackBridge(SwipeDismissBehavior behavior) {
        // Each value is clamped to the range 0 to 1; 0.1 and 0.6 are already in range.
        behavior.z = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.A = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.x = 0;
    }
}
