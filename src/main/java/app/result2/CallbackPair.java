/*
 * Holds the callback and contract stored under one key in ActivityResultRegistry.callbacks;
 * dispatchResult passes the contract's D output to the callback.
 */
package app.result2;

import androidx.activity.result.ActivityResultCallback;

public final class CallbackPair {
    public final ActivityResultCallback callback;
    public final androidx.activity.result.contract.ActivityResultContract contract;

    public CallbackPair(ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
