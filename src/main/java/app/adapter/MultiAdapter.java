/*
 * Spreads many unrelated callback and factory roles over one class. The int kind, fixed at
 * construction, picks which branch each interface method takes, and target holds the object that
 * branch casts and works on. Constructors either build target from the kind (a platform
 * implementation, a main-looper Handler, a pool, a consent EnumMap, a deque) or take it
 * ready-made. Consent state uses kind 28: an EnumMap from ConsentType to ConsentStatus that
 * round-trips through a string made of a leading '1' plus one status code per type. Each method
 * must be used with a kind whose target has the type it casts to, or a ClassCastException follows.
 */
package app.adapter;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.a4_2;
import androidx.appcompat.widget.o2_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.ch;
import com.google.android.gms.internal.ads.hh;
import com.google.android.gms.internal.ads.q41;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.platform.ImplBase;
import app.platform.ImplApi29;
import app.platform.ImplApi30;

import app.analytics.AnalyticsHost;
import app.analytics.ConsentStatus;
import app.analytics.ConsentType;
import app.analytics.EventLogger;
import app.analytics.EventTypeMap;
import app.analytics.LogChannel;

import app.ui.UiLog;

import app.util.ViewUtils;
import app.host.AppHost;

import app.menu.MenuCallback;
import app.menu.MenuBuilder;
import app.menu.MenuParams;
import app.menu.MenuHost;
import app.menu.MenuEntry;
import app.menu.PendingRunnable;
import app.menuprovider.MenuListenerEntry;

import app.view.ViewListener;
import app.handlers.EventHandler;
import app.buffer.BufferTypeProvider;
import app.loader.ContentFetcher;
import app.loader.ModelLoaderFactory;
import app.loader.DataFetcher;
import app.loader.ModelLoader;
import app.loader.PoolLoader;
import app.loader.ResourceLoader;
import app.loader.UriLoader;
import app.loader.LoaderContext;
import app.bytes.ByteBufferLoader;
import app.digest.DigestHasher;
import app.combine.Combiner;
import app.combine.Mapper;
import app.combine.Reducer;
import app.source.Source;
import app.transform.Transformer;
import app.holder.Holder;
import app.pager.PagerHost;
import app.callback.CallbackWrapper;
import app.pool.ItemPool;
import app.looper.LooperHelper;
import app.entry.Entry;
import app.signal.WebViewInfo;
import app.signal.SignalGeneratorImpl;
import app.ads.SdkRegistry;
import app.task.Task;
import app.task.TaskListener;
import app.tasks.TaskHelper;
import app.errors.AppSetException;
import app.dispatch.EventDispatcher;
import app.event.Event;
import app.appset.AppSetProvider;

public final class MultiAdapter implements o2_2, MenuCallback, ViewListener, EventHandler, BufferTypeProvider, ContentFetcher, ModelLoaderFactory, DataFetcher, q41, AppSetProvider, TaskListener {
    /**
     * Every switching method has its own default branch, so a kind not listed in one method's
     * switch falls through to that method's default, and the same kind can imply different target
     * types in different methods.
     */
    public final int kind;
    /**
     * Not final: b replaces it for kind 23. The kind-21 and kind-23 constructor paths leave it
     * null until that happens.
     */
    public Object target;

    /**
     * Builds target from kind alone; any kind not matched below gets an empty ArrayDeque. The
     * reflective Handler path catches the checked exceptions it can raise itself.
     */
    public MultiAdapter(int type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = type;
        switch (type) {
            case 7:
                int sdkInt = Build.VERSION.SDK_INT;
                // API 30 and up gets ImplApi30, API 29 gets ImplApi29, and anything older gets
                // ImplBase; e.g. SDK_INT 29 fails the >= 30 test and passes the >= 29 one.
                this.target = sdkInt >= 30 ? new ImplApi30() : sdkInt >= 29 ? new ImplApi29() : new ImplBase();
                return;
            case 11:
                Looper mainLooper = Looper.getMainLooper();
                Handler compat;
                if (Build.VERSION.SDK_INT >= 28) {
                    compat = LooperHelper.forLooper(mainLooper);
                } else {
                    try {
                        // Below API 28 the three-argument constructor is looked up with
                        // getDeclaredConstructor and called with the main looper, a null callback
                        // and true.
                        compat = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        // If the constructor can't be found or called, a plain main-looper Handler
                        // is used instead, without the true flag.
                        compat = new Handler(mainLooper);
                    } catch (InvocationTargetException e2) {
                        // An exception thrown inside the constructor is unwrapped: runtime
                        // exceptions and errors are rethrown as they are, and any checked cause is
                        // wrapped in a RuntimeException.
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = compat;
                return;
            case 17:
                // Hands this adapter to the pool along with 16; createLoader for kind 17 later
                // wraps this same pool in a PoolLoader.
                this.target = new ItemPool(16, this);
                return;
            case 20:
                this.target = new ItemPool((Object) null);
                return;
            case 21:
                this.target = null;
                return;
            case 23:
                // Kind 23 leaves target at its default null until b stores a value.
                return;
            case 28:
                // Starts empty; toString reports types with no entry as UNSET.
                this.target = new EnumMap(ConsentType.class);
                return;
            default:
                this.target = new ArrayDeque();
                return;
        }
    }

    /**
     * Parses the form toString writes for kind 28. The character at position k gives the status of
     * the k-th ConsentType in declaration order, and characters past the last type are ignored. A
     * null value throws NullPointerException from length(), which is rethrown unchanged.
     */
    public static MultiAdapter fromConsentString(String value) {
        try {
            EnumMap enumMap = new EnumMap(ConsentType.class);
            // A string that is too short or lacks the leading '1' yields an empty consent map
            // rather than an error; it needs the prefix and one code per type.
            if (value.length() < ConsentType.values().length + 1 || value.charAt(0) != '1') {
                return new MultiAdapter(28);
            }
            int i = 1;
            // i starts at 1 and rises by one per type, so with N types it reads positions 1
            // through N; the length check above guarantees those positions exist.
            for (ConsentType consentType : ConsentType.values()) {
                int next = i + 1;
                char code = value.charAt(i);
                ConsentStatus[] statuses = ConsentStatus.values();
                int length = statuses.length;
                int i3 = 0;
                ConsentStatus consentStatus;
                while (true) {
                    // Linear search: the first status whose code matches wins, and no match gives
                    // UNSET.
                    if (i3 >= length) {
                        consentStatus = ConsentStatus.UNSET;
                        break;
                    }
                    ConsentStatus candidate = statuses[i3];
                    if (candidate.code == code) {
                        consentStatus = candidate;
                        break;
                    }
                    i3++;
                }
                enumMap.put(consentType, consentStatus);
                i = next;
            }
            // This constructor copies the entries into its own map, so enumMap is not shared with
            // the result.
            return new MultiAdapter(enumMap);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void handleEvent(Event event) {
        ((EventDispatcher) this.target).dispatch(event);
    }

    @Override
    public final Class getBufferType() {
        return ByteBuffer.class;
    }

    /**
     * Kind 23 just stores the value as target. Every other kind treats the value as WebViewInfo
     * and target as a SignalGeneratorImpl. When the setting read through hh.C8 is true, it sends
     * an "sgs" event carrying the current attempt count, read without incrementing, and marks
     * initialized, which stops t from retrying.
     */
    @Override
    public final void b(Object value) {
        switch (this.kind) {
            case 23:
                this.target = value;
                break;
            default:
                WebViewInfo webViewInfo = (WebViewInfo) value;
                UiLog.info("Initialized webview successfully for SDKCore.");
                ch chVar = hh.C8;
                if ((Boolean) SdkRegistry.instance.settings.a(chVar)) {
                    SignalGeneratorImpl signalGeneratorImpl = (SignalGeneratorImpl) this.target;
                    ViewUtils.sendEvent(signalGeneratorImpl.context, signalGeneratorImpl.adUnitId, "sgs", new Pair<>("sgi_rn", Integer.toString(signalGeneratorImpl.initAttempts.get())));
                    ((SignalGeneratorImpl) this.target).initialized.set(true);
                }
                break;
        }
    }

    @Override
    public final void c(MenuBuilder menuBuilder, MenuParams menuParams) {
        ((MenuHost) this.target).handler.removeCallbacksAndMessages(null);
        // Finds the entry whose menu is this menuBuilder; if none matches, nothing is scheduled,
        // but the clearing above has already happened.
        int i = 0;
        while (true) {
            if (i >= ((MenuHost) this.target).entries.size()) {
                i = -1;
                break;
            } else if (menuBuilder == ((MenuEntry) ((MenuHost) this.target).entries.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int i2 = i + 1;
        // The runnable gets the entry after the match, or null when the match is the last entry.
        MenuEntry menuEntry = i2 < ((MenuHost) this.target).entries.size() ? (MenuEntry) ((MenuHost) this.target).entries.get(i2) : null;
        PendingRunnable pendingRunnable = new PendingRunnable(this, menuEntry, menuParams, menuBuilder, 0);
        // Runs 200 ms from now on the uptime clock. Using menuBuilder as the token lets d cancel
        // only this menu's runnable.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        ((MenuHost) this.target).handler.postAtTime(pendingRunnable, menuBuilder, uptimeMillis);
    }

    @Override
    public final void d(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((MenuHost) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public final boolean onClickConsumed(View view) {
        // Kind 8 returns false and does nothing unless DrawerLayout.o accepts the view and j on it
        // is not 2. All other kinds return true.
        int i = this.kind;
        boolean z = true;
        switch (i) {
            case 8:
                if (!DrawerLayout.o(view) || ((DrawerLayout) this.target).j(view) == 2) {
                    z = false;
                    break;
                } else {
                    ((DrawerLayout) this.target).c(view, true);
                    break;
                }
            default:
                ViewPager2 pager = (ViewPager2) view;
                PagerHost pagerHost = (PagerHost) this.target;
                // Targets the page after the clicked pager's current item, e.g. item 3 leads to 4.
                // The move is made on the PagerHost's own pager and is skipped when its L flag is
                // false, but true is still returned.
                int currentItem = pager.getCurrentItem() + 1;
                ViewPager2 targetPager = pagerHost.viewPager;
                if (targetPager.L) {
                    targetPager.c(currentItem, true);
                }
                break;
        }
        return z;
    }

    @Override
    public final Object create() {
        // Kind 14 builds a Combiner from the seven parts held in the Holder; any other kind gets a
        // fresh SHA-256 DigestHasher on each call.
        switch (this.kind) {
            case 14:
                Holder holder = (Holder) this.target;
                return new Combiner((Source) holder.firstSource, (Source) holder.secondSource, (Source) holder.thirdSource, (Source) holder.fourthSource,
                        (Mapper) holder.mapper, (Reducer) holder.reducer, (Transformer) holder.transformer);
            default:
                try {
                    return new DigestHasher(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // SHA-256 is required on every Java platform, so this only triggers under an
                    // unusual provider setup.
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        // Target must be a ContentResolver; each call makes a new fetcher for the given uri.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    /**
     * Maps numeric codes to statuses: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30
     * gives INITIALIZATION, and any other value, such as 10, gives UNSET. The target must be the
     * kind-28 map, and any earlier entry for consentType is overwritten.
     */
    public final void setConsentFromCode(ConsentType consentType, int i) {
        ConsentStatus consentStatus = ConsentStatus.UNSET;
        if (i != -30) {
            if (i != -20) {
                if (i == -10) {
                    consentStatus = ConsentStatus.MANIFEST;
                } else if (i != 0) {
                    if (i == 30) {
                        consentStatus = ConsentStatus.INITIALIZATION;
                    }
                } else {
                    consentStatus = ConsentStatus.API;
                }
            } else {
                consentStatus = ConsentStatus.API;
            }
        } else {
            consentStatus = ConsentStatus.TCF;
        }
        ((EnumMap) this.target).put(consentType, consentStatus);
    }

    @Override
    public final int getCode(Object obj) {
        return ((Entry) obj).code;
    }

    @Override
    public final ModelLoader createLoader(LoaderContext loaderContext) {
        // Kind 17 wraps the pool made by the kind-17 constructor. Kind 18 needs Resources in
        // target and gets a Uri-to-InputStream loader from loaderContext to delegate to. Kind 19
        // passes this adapter itself. Every other kind needs an ItemPool target.
        switch (this.kind) {
            case 17:
                return new PoolLoader(1, (ItemPool) this.target);
            case 18:
                return new ResourceLoader((Resources) this.target, loaderContext.build(Uri.class, InputStream.class));
            case 19:
                return new UriLoader(this);
            default:
                return new ByteBufferLoader((ItemPool) this.target);
        }
    }

    @Override
    public final boolean isFlagged(Object obj) {
        return ((Entry) obj).flagged;
    }

    @Override
    public final Object wrap(byte[] bArr) {
        // ByteBuffer.wrap shares the array instead of copying it, so later writes to bArr show
        // through the returned buffer.
        return ByteBuffer.wrap(bArr);
    }

    /**
     * Target must be the kind-28 map; an earlier status for the same type is replaced.
     */
    public final void putConsent(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap) this.target).put(consentType, consentStatus);
    }

    @Override
    public final boolean onMenuItemClick(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Kind 3 treats the click as handled when the ActionMenuView's U listener is set and
        // either toolbar.d0.G() is true or the toolbar's f0 callback exists and its delegate's
        // onMenuItemSelected, given 0, returns true. Any other case gives false.
        int i = this.kind;
        switch (i) {
            case 3:
                ActionMenuView actionMenuView = (ActionMenuView) this.target;
                androidx.appcompat.widget.q_2 itemClickListener = actionMenuView.U;
                if (itemClickListener != null) {
                    // The listener is cast to ItemPool, whose value field must hold the Toolbar.
                    Toolbar toolbar = (Toolbar) ((ItemPool) itemClickListener).value;
                    boolean handled;
                    if (toolbar.d0.G()) {
                        handled = true;
                    } else {
                        a4_2 toolbarCallback = toolbar.f0;
                        handled = toolbarCallback != null
                                ? ((WindowHost) ((CallbackWrapper) toolbarCallback).delegate).callback.onMenuItemSelected(0, menuItem)
                                : false;
                    }
                    if (handled) {
                        return true;
                    }
                }
                return false;
            default:
                // Other kinds pass the click to the toolbar's l0 callback and report false when
                // there is none.
                MenuCallback menuCallback = ((Toolbar) this.target).l0;
                return menuCallback != null && menuCallback.onMenuItemClick(menuBuilder, menuItem);
        }
    }

    @Override
    public final Object resolveAppSetId(Task task) {
        TaskHelper taskHelper = (TaskHelper) this.target;
        if (!task.isSuccessful() && !task.cancelled) {
            Exception exception = task.getException();
            if (exception instanceof AppSetException) {
                int statusCode = ((AppSetException) exception).status.u;
                // Statuses 43001, 43002, 43003 and 17 switch to the fallback's task. Statuses
                // 43000 and 15 become the result of r0_2.m on a new Exception with a readable
                // message. Any other status returns the original task.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    Exception failure;
                    if (statusCode == 43000) {
                        failure = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {
                        if (statusCode != 15) {
                            return task;
                        }
                        failure = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    task = com.google.android.gms.internal.measurement.r0_2.m(failure);
                } else {
                    task = taskHelper.fallback.a();
                }
            }
        }
        return task;
    }

    /**
     * Picks a LogChannel from the AnalyticsHost target's logger. level is 1-based into
     * EventTypeMap.levelMap, so level 3 reads levelMap[2], and it must be at least 1. Mapped
     * values 2 and 3 prefer the primary channel, then the secondary one, then the fallback,
     * according to the two flags; 1 and 4 have single channels, and any other mapped value uses
     * levelDefault.
     */
    public final void log(int level, String message, List args, boolean primary, boolean secondary) {
        int[] levelMap = EventTypeMap.levelMap;
        if (level == 0) {
            throw null;
        }
        LogChannel channel;
        switch (levelMap[level - 1]) {
            case 1:
                channel = ((AnalyticsHost) this.target).getLogger().levelOne;
                break;
            case 2: {
                EventLogger logger = ((AnalyticsHost) this.target).getLogger();
                if (primary) {
                    channel = logger.levelTwoPrimary;
                    break;
                }
                if (!secondary) {
                    channel = logger.levelTwoFallback;
                    break;
                }
                channel = logger.levelTwoSecondary;
                break;
            }
            case 3: {
                EventLogger logger = ((AnalyticsHost) this.target).getLogger();
                if (primary) {
                    channel = logger.levelThreePrimary;
                    break;
                }
                if (!secondary) {
                    channel = logger.levelThreeFallback;
                    break;
                }
                channel = logger.levelThreeSecondary;
                break;
            }
            case 4:
                channel = ((AnalyticsHost) this.target).getLogger().levelFour;
                break;
            default:
                channel = ((AnalyticsHost) this.target).getLogger().levelDefault;
                break;
        }
        // The call is chosen by argument count. With three arguments the message comes first; with
        // one or two it comes last. Any other count, such as zero or four, logs the message alone
        // and drops the arguments.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.logMessage(message);
                    return;
                }
                channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            channel.logWithTwoArgs(args.get(0), args.get(1), message);
            return;
        }
        channel.logWithArg(args.get(0), message);
    }

    @Override
    public final void onMenuChanged(MenuBuilder menuBuilder) {
        // Kind 3 only forwards to the ActionMenuView's P callback, when it is set.
        switch (this.kind) {
            case 3:
                MenuCallback menuCallback = ((ActionMenuView) this.target).P;
                if (menuCallback != null) {
                    menuCallback.onMenuChanged(menuBuilder);
                }
                return;
            default:
                androidx.appcompat.widget.n_2 actionMenu = ((Toolbar) this.target).u.N;
                // Other kinds notify every listener in the toolbar's d0.w list unless N exists and
                // i() on it is true, then forward to the l0 callback if set. Iterating a
                // CopyOnWriteArrayList walks a snapshot, so listeners added or removed during the
                // loop don't disturb it.
                if (actionMenu == null || !actionMenu.i()) {
                    for (MenuListenerEntry entry : (CopyOnWriteArrayList<MenuListenerEntry>) ((Toolbar) this.target).d0.w) {
                        entry.listener.s();
                    }
                }
                MenuCallback toolbarCallback = ((Toolbar) this.target).l0;
                if (toolbarCallback != null) {
                    toolbarCallback.onMenuChanged(menuBuilder);
                }
                return;
        }
    }

    /**
     * Failure path paired with b: passes the throwable to AppHost.services.g.f under the method
     * label, sends an "sgf" event with the throwable's message and the attempt count, and logs the
     * error.
     */
    @Override
    public final void t(Throwable throwable) {
        AppHost.services.g.f("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);
        SignalGeneratorImpl signalGeneratorImpl = (SignalGeneratorImpl) this.target;
        ViewUtils.sendEvent(signalGeneratorImpl.context, signalGeneratorImpl.adUnitId, "sgf", new Pair<>("sgf_reason", throwable.getMessage()),
                new Pair<>("sgi_rn", Integer.toString(((SignalGeneratorImpl) this.target).initAttempts.get())));
        UiLog.error("Failed to initialize webview for loading SDKCore. ", throwable);
        ch chVar = hh.C8;
        SdkRegistry registry = SdkRegistry.instance;
        // Retries only while the hh.C8 setting is true and b has not marked success. The count is
        // read before it is incremented and compared with the hh.D8 setting; e.g. with that
        // setting at 3, failures reading 0, 1 and 2 retry and the one reading 3 stops.
        if ((Boolean) registry.settings.a(chVar) && !((SignalGeneratorImpl) this.target).initialized.get()) {
            int attempt = ((SignalGeneratorImpl) this.target).initAttempts.getAndIncrement();
            ch maxAttempts = hh.D8;
            if (attempt < ((Integer) registry.settings.a(maxAttempts)).intValue()) {
                ((SignalGeneratorImpl) this.target).retryInitialization();
            }
        }
    }

    @Override
    public final String toString() {
        // Kind 28 writes '1' followed by one code per ConsentType in declaration order, using
        // UNSET's code for types with no entry; this is the form fromConsentString parses. Other
        // kinds use Object's default form.
        switch (this.kind) {
            case 28:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentStatus consentStatus = (ConsentStatus) ((EnumMap) this.target).get(consentType);
                    if (consentStatus == null) {
                        consentStatus = ConsentStatus.UNSET;
                    }
                    sb.append(consentStatus.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Takes target ready-made; nothing checks that its type fits the kind.
     */
    public MultiAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Copies the entries into a new EnumMap, so later changes to either map don't reach the other.
     * A null map throws NullPointerException from putAll.
     */
    public MultiAdapter(EnumMap enumMap) {
        EnumMap enumMap2 = new EnumMap(ConsentType.class);
        this.kind = 28;
        this.target = enumMap2;
        enumMap2.putAll(enumMap);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast never fails and the original throwable propagates;
        // the RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
