package app.result2;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/**
 * Observers added for one key. When that key is unregistered, each one is removed from the
 * lifecycle.
 */
public final class ContractObservers {
    public final Lifecycle lifecycle;
    public final ArrayList observers;

    public ContractObservers(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.observers = new ArrayList();
    }
}
