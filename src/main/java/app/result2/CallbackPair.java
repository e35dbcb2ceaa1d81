package app.result2;

/**
 * Pairs a key's callback with the contract used to convert raw results for that key.
 */
public final class CallbackPair {
    public final ActivityResultCallback callback;
    public final com.bumptech.glide.f_2 contract;

    public CallbackPair(ActivityResultCallback callback, com.bumptech.glide.f_2 contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
