/*
 * Adapts many unrelated callback interfaces through one untyped target field, whose real type is
 * fixed by the constructor or caller that built the instance. Each callback casts target to the
 * one type it needs. A given instance therefore works only for the callbacks that match its
 * target: a CountDownLatch for the task listeners, a SavedStatusFragment for the loader and
 * refresh callbacks, a PurchaseActivity for billing, an InsetsFrameLayout for window insets, an
 * LruCache for compilePattern, and so on. Calling a callback on an instance built for a different
 * target fails with ClassCastException.
 */
package app.analytics;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.zenrolio.hidebluetick.SingleChatActivity;
import com.zenrolio.hidebluetick.purchase.PurchaseActivity;

import app.actions.ActionRunnable;
import app.status.SavedStatusFragment;
import app.status.StatusLoader;
import app.viewmodel.MainViewModel;
import json.JsonOutput;
import json.WriterOptions;
import model.Document;
import navigation.InsetsFrameLayout;
import navigation.MenuPresenter;
import progress.ProgressListener;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

public final class ActivityCallbackBridge implements NetworkCallback, EventInterceptor, OnCanceledListener, OnSuccessListener, OnFailureListener, ProgressListener, OnApplyWindowInsetsListener, Observer, LoaderManager.LoaderCallbacks, SwipeRefreshLayout.OnRefreshListener, BillingProcessor.IBillingHandler {
    /**
     * Set by the constructors and cast without any check by each callback. Nothing guards a
     * mismatch between this value and the method being called.
     */
    public Object target;

    /**
     * Used as a latch-based waiter: onCanceled, onSuccess and onFailure all release the single count.
     */
    public ActivityCallbackBridge() {
        // Once the first outcome has counted the latch down to zero, later outcomes have no
        // effect, because a latch at zero stays at zero.
        this.target = new CountDownLatch(1);
    }

    /**
     * The caller chooses the target type, and with it which callbacks this instance can serve.
     */
    public ActivityCallbackBridge(Object obj) {
        this.target = obj;
    }

    /**
     * Forwards all five arguments unchanged to the UploadHandler held in target.
     */
    @Override
    public final void a(String key, int status, Throwable error, byte[] response, Map headers) {
        ((UploadHandler) this.target).onResponse(key, status, error, response, headers);
    }

    @Override
    public final void onRefresh() {
        // new Handler() with no looper binds to the calling thread's looper, so this must run on a
        // looper thread such as the main thread. The runnable fires after one second.
        new Handler().postDelayed(new ActionRunnable(15, this), 1000L);
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        SavedStatusFragment fragment = (SavedStatusFragment) this.target;
        // Turns the spinner on only if it is not already showing, so a pull-to-refresh that has
        // already started it is left alone.
        if (!((SwipeRefreshLayout) fragment.binding.third).isRefreshing()) {
            ((SwipeRefreshLayout) fragment.binding.third).setRefreshing(true);
        }
        return new StatusLoader(fragment.getContext(), 0);
    }

    @Override
    public final void d(String appId, String name, Bundle bundle) {
        // TextUtils.isEmpty is true for both null and "". Only that case logs the event, with
        // origin "auto" and the current wall-clock time.
        if (TextUtils.isEmpty(appId)) {
            EventRecorder recorder = (EventRecorder) this.target;
            ((DefaultClock) recorder.getClock()).getClass();
            recorder.logEvent("auto", name, bundle, true, true, System.currentTimeMillis());
            return;
        }
        ((MeasurementRuntime) ((EventRecorder) this.target).runtime).getClass();
        // A non-empty appId always throws. The runtime read on the line above serves only as a
        // null check.
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onFinished() {
        ((MainViewModel) this.target).loading.postValue(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        boolean willNotDraw;
        InsetsFrameLayout layout = (InsetsFrameLayout) this.target;
        // The Rect is created once and reused on later inset passes.
        if (layout.insetRect == null) {
            layout.insetRect = new Rect();
        }
        layout.insetRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        MenuPresenter presenter = layout.presenter;
        presenter.getClass();
        int top = insets.getSystemWindowInsetTop();
        // Padding is recomputed only when the top inset changes. For example, a repeated top inset
        // of 63 skips updateTopPadding.
        if (presenter.topInset != top) {
            presenter.topInset = top;
            presenter.updateTopPadding();
        }
        View contentView = presenter.contentView;
        // Left and right padding are forced to zero, the top padding is kept, and the bottom
        // padding follows the system bottom inset.
        contentView.setPadding(0, contentView.getPaddingTop(), 0, insets.getSystemWindowInsetBottom());
        ViewCompat.dispatchApplyWindowInsets(presenter.headerView, insets);
        // Drawing is enabled only when the insets are non-zero and a foreground drawable exists.
        // In every other case setWillNotDraw(true) lets the view skip onDraw. Both paths
        // invalidate the view and return consumed insets.
        if (!insets.getSystemWindowInsets().equals(Insets.NONE)) {
            InsetsFrameLayout foregroundLayout = (InsetsFrameLayout) this.target;
            if (foregroundLayout.insetForeground != null) {
                willNotDraw = false;
                foregroundLayout.setWillNotDraw(willNotDraw);
                ViewCompat.postInvalidateOnAnimation((InsetsFrameLayout) this.target);
                return insets.consumeSystemWindowInsets();
            }
        }
        willNotDraw = true;
        InsetsFrameLayout targetLayout = (InsetsFrameLayout) this.target;
        targetLayout.setWillNotDraw(willNotDraw);
        ViewCompat.postInvalidateOnAnimation((InsetsFrameLayout) this.target);
        return insets.consumeSystemWindowInsets();
    }

    @Override
    public final void onLoadFinished(Loader loader, Object obj) {
        try {
            ((SavedStatusFragment) this.target).statuses.clear();
            if (((List) obj) != null) {
                ((SavedStatusFragment) this.target).statuses.addAll((List) obj);
            }
            ((SavedStatusFragment) this.target).adapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
        // Runs whether or not the update above succeeded.
        if (((SwipeRefreshLayout) ((SavedStatusFragment) this.target).binding.third).isRefreshing()) {
            ((SwipeRefreshLayout) ((SavedStatusFragment) this.target).binding.third).setRefreshing(false);
        }
    }

    /**
     * The options stored in target configure the JsonOutput. finish runs before flush so that
     * everything it emits reaches the writer. The caller still owns the writer and must close it.
     */
    public final void write(Document document, BufferedWriter bufferedWriter) throws IOException {
        WriterOptions options = (WriterOptions) this.target;
        JsonOutput output = new JsonOutput(bufferedWriter, options.style, options.format, options.escaping, options.nullHandling);
        output.write(document);
        output.finish();
        output.writer.flush();
    }

    /**
     * The lock covers only the cache reads and writes, and compiling happens outside it. Two
     * threads missing the same key may both compile it; the later put wins, and both Patterns are
     * equivalent.
     */
    public final Pattern compilePattern(String str) {
        Pattern pattern;
        LruCache cache = (LruCache) this.target;
        synchronized (cache) {
            pattern = (Pattern) cache.get(str);
        }
        if (pattern == null) {
            pattern = Pattern.compile(str);
            LruCache sameCache = (LruCache) this.target;
            synchronized (sameCache) {
                sameCache.put(str, pattern);
            }
        }
        return pattern;
    }

    public final void onPurchaseHistoryRestored() {
        PurchaseActivity purchaseActivity = (PurchaseActivity) this.target;
        BillingProcessor billingProcessor = purchaseActivity.billingClient;
        // Iterates over a copy of the owned-product list.
        for (String str : new ArrayList<>(billingProcessor.listOwnedProducts())) {
            // Only one fixed product ID counts; every other owned product is ignored.
            if (str.equals("com.zenrolio.hidebluetick.purchased")) {
                purchaseActivity.billingHelper.savePurchase();
                Log.d(purchaseActivity.tag, str);
            }
        }
        Log.d(purchaseActivity.tag, "onPurchaseHistoryRestored");
        // Runs whether or not a matching product was found.
        purchaseActivity.updatePurchaseStatus();
    }

    /**
     * Billing is ready: the owned products are read the same way as after a restore.
     */
    @Override
    public final void onBillingInitialized() {
        Log.d(((PurchaseActivity) this.target).tag, "onBillingInitialized");
        onPurchaseHistoryRestored();
    }

    @Override
    public final void onProductPurchased(String productId, PurchaseInfo details) {
        PurchaseActivity purchaseActivity = (PurchaseActivity) this.target;
        // The purchase is saved before the status refresh, so the refresh sees it.
        purchaseActivity.billingHelper.savePurchase();
        purchaseActivity.updatePurchaseStatus();
        Log.d(purchaseActivity.tag, "onProductPurchased");
    }

    @Override
    public final void onBillingError(int errorCode, Throwable error) {
        // The error code and throwable are dropped; only the fact of an error is logged.
        Log.d(((PurchaseActivity) this.target).tag, "onBillingError");
    }

    @Override
    public final void onChanged(Object obj) {
        // A true value sets window flag 16 and false clears it. A null value would throw when
        // unboxed.
        if (((Boolean) obj).booleanValue()) {
            ((SingleChatActivity) this.target).getWindow().setFlags(16, 16);
        } else {
            ((SingleChatActivity) this.target).getWindow().clearFlags(16);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Builds the LruCache that compilePattern depends on.
     */
    public ActivityCallbackBridge(int capacity) {
        // The cache keeps at most the given number of patterns, dropping the least recently used.
        this.target = new LruCache<String, Pattern>(capacity);
    }

    // Configures the given behavior; this instance keeps no target.
    public ActivityCallbackBridge(SwipeDismissBehavior behavior) {
        // The fade starts once the swipe reaches 10% of the view's width and is complete at 60%.
        // Only start-to-end swipes dismiss.
        behavior.setStartAlphaSwipeDistance(0.1F);
        behavior.setEndAlphaSwipeDistance(0.6F);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }
}
