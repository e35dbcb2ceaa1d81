/*
 * Lifecycle observer that ties one registry key's callback to its owner's start, stop and destroy
 * events. On ON_START it stores its callback and contract in registry.callbacks and delivers any
 * waiting results. On ON_STOP it removes them, so results that arrive in the meantime are parked.
 * On ON_DESTROY it unregisters the key, and other events are ignored.
 */
package app.result2;

import android.os.Bundle;

import androidx.lifecycle.n_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import java.util.HashMap;

public final class RegistryLifecycleObserver implements r_2 {
    public final ActivityResultCallback callback;
    public final com.bumptech.glide.f_2 contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public RegistryLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, com.bumptech.glide.f_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void a(t_2 source, n_2 event) {
        boolean equals = n_2.ON_START.equals(event);
        String key = this.key;
        ActivityResultRegistry registry = this.registry;
        if (equals) {
            ActivityResultCallback localCallback;
            com.bumptech.glide.f_2 localContract;
            // ON_START replaces any earlier CallbackPair for the key but leaves its request code
            // as it is.
            registry.callbacks.put(key, new CallbackPair(localCallback = callback, localContract = this.contract));
            HashMap pending = registry.pendingResults;
            if (pending.containsKey(key)) {
                Object pendingResult = pending.get(key);
                pending.remove(key);
                localCallback.onActivityResult(pendingResult);
            }
            Bundle bundle = registry.pendingResultsBundle;
            ActivityResult result = (ActivityResult) bundle.getParcelable(key);
            if (result != null) {
                bundle.remove(key);
                localCallback.onActivityResult(localContract.D(result.data, result.resultCode));
            }
        } else if (n_2.ON_STOP.equals(event)) {
            // Only the callback is removed; the request code and launched state stay, so
            // dispatchResult parks the result until the next ON_START.
            registry.callbacks.remove(key);
        } else if (n_2.ON_DESTROY.equals(event)) {
            registry.unregister(key);
        }
    }
}
