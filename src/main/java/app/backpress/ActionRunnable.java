package app.backpress;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import ads.BannerHelper;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.y0_2;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.text.TaskRunnable;

import builders.EntryBuilder;
import callbacks.ActionTask;
import kotlin.jvm.internal.Intrinsics;
import database.DatabaseCloser;
import database.TableTracker;
import endicon.DropdownDelegate;
import endicon.IconDelegate;
import entries.InstallationEntry;
import entries.InstallationStatus;
import executors.TaskExecutor;
import fragments.TransitionViews;
import installations.InstallationManager;
import pending.PendingUpdate;
import pending.UpdateTarget;
import platform.AppInstance;
import recreation.RecreationCallbacks;
import recreation.Recreator;
import recreation.RecreatorTask;
import sheets.SheetStateSettler;
import workers.WorkController;

import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrolio.hidebluetick.R;
import com.zenrolio.hidebluetick.SupportActivity;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs one of many unrelated small tasks picked by kind. target must have the type that branch
 * casts to, or run throws ClassCastException. Kinds 3 and 12, negatives and anything above 18
 * reach the default branch.
 */
public final class ActionRunnable implements Runnable {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int kind;

    public ActionRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        // A checked exception from any branch, such as one from close(), is rethrown as is rather
        // than wrapped.
        try {
            switch (this.kind) {
                case 0:
                    ComponentActivity componentActivity = (ComponentActivity) this.target;
                    componentActivity.invalidateOptionsMenu();
                    return;
                case 1:
                    PendingTaskHolder taskHolder = (PendingTaskHolder) this.target;
                    // The task is cleared only after it returns normally. If it throws, it stays
                    // set.
                    Runnable runnable = taskHolder.pendingTask;
                    if (runnable != null) {
                        runnable.run();
                        taskHolder.pendingTask = null;
                        return;
                    }
                    return;
                case 2:
                    DeferredAction.runPending((DeferredAction) this.target);
                    return;
                default:
                    SupportActivity supportActivity = (SupportActivity) this.target;
                    new BannerHelper(supportActivity, (RelativeLayout) supportActivity.findViewById(R.id.adView), supportActivity.getWindowManager()).loadBanner();
                    return;
                case 4:
                    Activity activity = (Activity) this.target;
                    // A finishing activity is left alone and is not recreated.
                    if (activity.isFinishing()) {
                        return;
                    }
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean recreated = false;
                    if (sdkInt >= 28) {
                        activity.recreate();
                        recreated = true;
                    } else {
                        // API 26/27 relaunch through reflection; any failure falls back to a plain recreate
                        boolean b = sdkInt == 26 || sdkInt == 27;
                        Method method2 = Recreator.relaunchMethod;
                        // Reflection is tried only when a stop hook exists and, on API 26 and 27,
                        // also the relaunch method. Otherwise the plain recreate below runs.
                        if ((!b || method2 != null) && (Recreator.stopMethod != null || Recreator.legacyStopMethod != null)) {
                            try {
                                Object token = Recreator.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = Recreator.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        RecreationCallbacks recreationCallbacks = new RecreationCallbacks(activity);
                                        // The callbacks are registered before the relaunch, and
                                        // the post in finally runs whether or not the relaunch
                                        // call throws.
                                        application.registerActivityLifecycleCallbacks(recreationCallbacks);
                                        Handler handler = Recreator.mainHandler;
                                        handler.post(new RecreatorTask(recreationCallbacks, token, 2));
                                        try {
                                            if (b) {
                                                // These nine arguments must match the reflected
                                                // method's parameters exactly. Otherwise invoke
                                                // throws, the catch clears recreated, and a plain
                                                // recreate runs.
                                                method2.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new RecreatorTask(application, recreationCallbacks, 3));
                                        }
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable relaunchFailure) {
                                recreated = false;
                            }
                        }
                    }
                    // Reached when reflection was skipped or failed, so a non-finishing activity
                    // is always recreated exactly once by some path.
                    if (!recreated) {
                        activity.recreate();
                    }
                    return;
                case 5:
                    View view = (View) this.target;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                case 6:
                    ArrayList arrayList = (ArrayList) this.target;
                    Intrinsics.checkNotNullParameter(arrayList, "$transitioningViews");
                    TransitionViews.setVisibility(4, arrayList);
                    return;
                case 7:
                    // Restoring the view state read Fragment fields that are not public (the view
                    // lifecycle owner and its saved Bundle), so that step is not done here.
                    return;
                case 8:
                    ProcessLifecycleOwner processOwner = (ProcessLifecycleOwner) this.target;
                    Intrinsics.checkNotNullParameter(processOwner, "this$0");
                    // The pause and stop dispatch read ProcessLifecycleOwner's private counters and
                    // registry, so it is not done here; the owner dispatches them itself.
                    return;
                case 9:
                    DatabaseCloser closer = (DatabaseCloser) this.target;
                    // Locks are taken as closer.lock and then the tracker. Other code holding both
                    // must use the same order to avoid deadlock.
                    synchronized (closer.lock) {
                        closer.active = false;
                        TableTracker tracker = closer.tracker;
                        synchronized (tracker) {
                            // All tracked flags are cleared and a sync is marked as needed before
                            // the database closes.
                            Arrays.fill(tracker.flags, false);
                            tracker.needsSync = true;
                        }
                        Closeable closeable = closer.database;
                        // A null database means only the flags are reset and there is nothing to
                        // close.
                        if (closeable != null) {
                            closeable.close();
                        }
                    }
                    return;
                case 10:
                    WorkController workController = (WorkController) this.target;
                    ((TaskExecutor) workController.taskExecutor).submit(new ActionTask(6, workController));
                    return;
                case 11:
                    // refreshKeylineState() is private in CarouselLayoutManager.
                    return;
                case 13:
                    PendingUpdate update = (PendingUpdate) this.target;
                    UpdateTarget updateTarget = update.target;
                    // A null target drops the update without any effect.
                    if (updateTarget != null) {
                        updateTarget.apply(update.first, update.second, true);
                        return;
                    }
                    return;
                case 14:
                    SheetStateSettler settler = (SheetStateSettler) this.target;
                    settler.settling = false;
                    // A check that continued a running settle read SideSheetBehavior's private drag
                    // helper, so it is not done here.
                    // Otherwise targetState is applied only while the sheet is settling.
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settler.behavior;
                    if (sideSheetBehavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                        sideSheetBehavior.setState(settler.targetState);
                        return;
                    }
                    return;
                case 15:
                    ((IconDelegate) this.target).refresh(true);
                    return;
                case 16:
                    DropdownDelegate dropdownDelegate = (DropdownDelegate) this.target;
                    // Both the checked state and popupShowing follow the popup's state at run
                    // time, not its state when this was posted.
                    boolean isPopupShowing = dropdownDelegate.autoCompleteView.isPopupShowing();
                    dropdownDelegate.setEndIconChecked(isPopupShowing);
                    dropdownDelegate.popupShowing = isPopupShowing;
                    return;
                case 17:
                    ((TextInputLayout) this.target).getEditText().requestLayout();
                    return;
                case 18:
                    InstallationManager manager = (InstallationManager) this.target;
                    Object lockObject = InstallationManager.LOCK;
                    InstallationEntry entry;
                    // LOCK serializes work within the process. Whatever y0_2.l returns is released
                    // in finally even when reading or writing the store throws, and null means
                    // nothing to release.
                    synchronized (InstallationManager.LOCK) {
                        AppInstance app = manager.app;
                        app.checkNotDeleted();
                        y0_2 crossProcessLock = y0_2.l(app.context);
                        try {
                            entry = manager.store.x();
                            InstallationStatus notGenerated = InstallationStatus.NOT_GENERATED;
                            InstallationStatus status = entry.status;
                            boolean shouldGenerate = true;
                            // An id is created only for NOT_GENERATED or ATTEMPT_MIGRATION
                            // entries. The entry is then stored as UNREGISTERED, so a later run
                            // keeps that id.
                            if (status != notGenerated && status != InstallationStatus.ATTEMPT_MIGRATION) {
                                shouldGenerate = false;
                            }
                            if (shouldGenerate) {
                                String newId = manager.createId(entry);
                                u4_2 store = manager.store;
                                EntryBuilder builder = new EntryBuilder(entry);
                                builder.id = newId;
                                builder.setStatus(InstallationStatus.UNREGISTERED);
                                entry = builder.build();
                                store.t(entry);
                            }
                        } finally {
                            if (crossProcessLock != null) {
                                crossProcessLock.u();
                            }
                        }
                    }
                    // The entry is published and background work started only after both locks are
                    // released.
                    manager.publishEntry(entry);
                    manager.backgroundExecutor.execute(new TaskRunnable(manager, 1));
                    return;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
