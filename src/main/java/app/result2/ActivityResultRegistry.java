/*
 * Tracks result requests by string key and routes incoming results to their callbacks.
 * generateRequestCode gives each key a random int request code, kept in two maps for lookup both
 * ways. register and RegistryLifecycleObserver put a CallbackPair into callbacks. dispatchResult
 * maps a code back to its key and either delivers the result at once or parks it until register or
 * an ON_START delivers it. unregister undoes this for a key, except for the code of a key still
 * marked launched.
 */
package app.result2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.r_2;

import listeners.ResultListener;

import random.RandomSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class ActivityResultRegistry {
    public final HashMap keyCallbacks = new HashMap();
    /**
     * Keys here are awaiting a result: dispatchResult delivers at once only for these, and
     * unregister keeps their request codes.
     */
    public ArrayList launchedKeys = new ArrayList();
    public final transient HashMap callbacks = new HashMap();
    /**
     * Results already converted for a callback, keyed by request key; register and ON_START hand
     * them over unchanged.
     */
    public final HashMap pendingResults = new HashMap();
    public final Bundle pendingResultsBundle = new Bundle();
    public final HashMap keyRequestCodes = new HashMap();
    public final HashMap requestKeys = new HashMap();

    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String) this.requestKeys.get(requestCode);
        if (key == null) {
            // false means the code maps to no key in this registry.
            return false;
        }
        CallbackPair callbackPair = (CallbackPair) this.callbacks.get(key);
        if (callbackPair != null) {
            ActivityResultCallback callback = callbackPair.callback;
            // With no callback, or a key not marked launched, the result is parked instead, and
            // any converted result still waiting for the key is discarded first.
            if (callback != null && this.launchedKeys.contains(key)) {
                callback.onActivityResult(callbackPair.contract.D(data, resultCode));
                this.launchedKeys.remove(key);
                return true;
            }
        }
        this.pendingResults.remove(key);
        ActivityResult result = new ActivityResult(data, resultCode);
        this.pendingResultsBundle.putParcelable(key, result);
        return true;
    }

    public final ResultLauncher register(final String key, com.bumptech.glide.f_2 contract, ResultListener callback) {
        generateRequestCode(key);
        this.callbacks.put(key, new CallbackPair(callback, contract));
        HashMap pending = this.pendingResults;
        if (pending.containsKey(key)) {
            Object pendingResult = pending.get(key);
            pending.remove(key);
            callback.onActivityResult(pendingResult);
        }
        Bundle bundle = this.pendingResultsBundle;
        ActivityResult activityResult = (ActivityResult) bundle.getParcelable(key);
        if (activityResult != null) {
            bundle.remove(key);
            // A parked raw result goes through the contract's D first; a converted result and a
            // raw one can both be delivered in the same call.
            callback.onActivityResult(contract.D(activityResult.data, activityResult.resultCode));
        }
        return new ResultLauncher(this, key, contract, 1);
    }

    public final void generateRequestCode(String key) {
        HashMap requestCodes = this.keyRequestCodes;
        // Repeat calls for a key keep the code it first got.
        if (((Integer) requestCodes.get(key)) != null) {
            return;
        }
        // Pick a random request code of at least 65536 that is not in use yet
        int requestCode;
        HashMap requestKeys;
        do {
            RandomSource.SERIALIZABLE_SOURCE.getClass();
            requestCode = RandomSource.DEFAULT_SOURCE.nextBoundedInt() + 65536;
            requestKeys = this.requestKeys;
        } while (requestKeys.containsKey(requestCode));
        // Both maps are written together, so keys and codes correspond one to one.
        requestKeys.put(requestCode, key);
        requestCodes.put(key, requestCode);
    }

    public abstract void launch(int requestCode, com.bumptech.glide.f_2 contract, Object record);

    public final void unregister(String key) {
        if (!this.launchedKeys.contains(key)) {
            // A launched key keeps its code mapping, so a result that arrives after unregister
            // still finds the key in dispatchResult and is parked.
            Integer requestCode = (Integer) this.keyRequestCodes.remove(key);
            if (requestCode != null) {
                this.requestKeys.remove(requestCode);
            }
        }
        this.callbacks.remove(key);
        HashMap pending = this.pendingResults;
        if (pending.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + pending.get(key));
            pending.remove(key);
        }
        Bundle bundle = this.pendingResultsBundle;
        if (bundle.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + String.valueOf(bundle.getParcelable(key)));
            bundle.remove(key);
        }
        HashMap observersByKey = this.keyCallbacks;
        ContractObservers observers = (ContractObservers) observersByKey.get(key);
        if (observers != null) {
            ArrayList list = observers.observers;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                observers.lifecycle.G((r_2) iterator.next());
            }
            list.clear();
            observersByKey.remove(key);
        }
    }
}
