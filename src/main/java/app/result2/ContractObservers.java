package app.result2;

import java.util.ArrayList;

/**
 * Observers added for one key. When that key is unregistered, each one is removed from the
 * contract by G.
 */
public final class ContractObservers {
    public final com.bumptech.glide.d_2 contract;
    public final ArrayList observers;

    public ContractObservers(com.bumptech.glide.d_2 contract) {
        this.contract = contract;
        this.observers = new ArrayList();
    }
}
