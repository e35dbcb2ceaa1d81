package app.backpress;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import checks.Preconditions;
import collections.DequeList;

/**
 * Keeps a stack of BackPressedCallbacks. A back press goes to the newest enabled one, and to the
 * fallback runnable only when none is enabled.
 */
public final class OnBackPressedDispatcher {
    public BackPressedCallback inProgressCallback;
    public OnBackInvokedCallback backInvokedCallback;
    public final DequeList callbacks = new DequeList();
    public OnBackInvokedDispatcher backInvokedDispatcher;
    public boolean enabled;
    public boolean registered;
    public final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable runnable) {
        this.fallbackOnBackPressed = runnable;
        int sdkInt = Build.VERSION.SDK_INT;
        // The system callback is built once here. API 34 wires four lambdas, while API 33 wires
        // only the invoke lambda. Below 33 it stays null, so registration never happens.
        if (sdkInt >= 33) {
            this.backInvokedCallback = sdkInt >= 34
                    ? Api34Callbacks.INSTANCE.createCallback(new BackEventLambda(this, 0), new BackEventLambda(this, 1), new BackLambda(this, 0), new BackLambda(this, 1))
                    : Api33Callbacks.INSTANCE.createCallback(new BackLambda(this, 2));
        }
    }

    public final void onBackPressed() {
        List callbackList = this.callbacks;
        ListIterator iterator = callbackList.listIterator(callbackList.size());
        Object found = null;
        // the most recently added enabled callback handles the press
        while (iterator.hasPrevious()) {
            Object obj = iterator.previous();
            if (((BackPressedCallback) obj).enabled) {
                found = obj;
                break;
            }
        }
        BackPressedCallback callback = (BackPressedCallback) found;
        this.inProgressCallback = null;
        if (callback != null) {
            callback.handleOnBackPressed();
            return;
        }
        // The fallback may be null, and then an unhandled press does nothing.
        Runnable fallback = this.fallbackOnBackPressed;
        if (fallback != null) {
            fallback.run();
        }
    }

    /**
     * This acts only when both a system dispatcher and a callback exist. The registered flag turns
     * repeated calls with the same value into no-ops, so the callback is never registered twice.
     * Priority 0 is the platform default priority.
     */
    public final void setBackInvokedCallbackRegistered(boolean registered) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.backInvokedDispatcher;
        if (onBackInvokedDispatcher != null && this.backInvokedCallback != null) {
            Api33Callbacks api33 = Api33Callbacks.INSTANCE;
            if (registered && !this.registered) {
                api33.register(onBackInvokedDispatcher, 0, this.backInvokedCallback);
                this.registered = true;
            } else if (!registered && this.registered) {
                api33.unregister(onBackInvokedDispatcher, this.backInvokedCallback);
                this.registered = false;
            }
        }
    }

    public final void addCallback(androidx.lifecycle.t_2 lifecycleOwner, BackPressedCallback onBackPressedCallback) {
        Preconditions.checkNotNullParameter(lifecycleOwner, "owner");
        Preconditions.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        androidx.lifecycle.v_2 lifecycle = lifecycleOwner.i();
        // A callback added to an owner that is already destroyed is dropped without being stored.
        if (lifecycle.E == androidx.lifecycle.o_2.DESTROYED) {
            return;
        }
        onBackPressedCallback.cancellables.add(new LifecycleCallbackCancellable(this, lifecycle, onBackPressedCallback));
        // The enabled state is recomputed now, and the hook set below recomputes it on each later
        // toggle of this callback.
        this.updateEnabledState();
        onBackPressedCallback.enabledChangedCallback = new BackPressedSuspendLambda(0, this);
    }

    /**
     * enabled is true when any stored callback is enabled, and an empty stack gives false. The
     * system callback is registered or unregistered only when this value flips, on API 33 and
     * above.
     */
    public final void updateEnabledState() {
        boolean wasEnabled = this.enabled;
        DequeList callbackStack = this.callbacks;
        boolean z = false;
        if (!(callbackStack instanceof Collection) || !callbackStack.isEmpty()) {
            Iterator iterator = callbackStack.iterator();
            while (iterator.hasNext()) {
                if (((BackPressedCallback) iterator.next()).enabled) {
                    z = true;
                    break;
                }
            }
        }
        this.enabled = z;
        if (z != wasEnabled && Build.VERSION.SDK_INT >= 33) {
            this.setBackInvokedCallbackRegistered(z);
        }
    }
}
