/*
 * Builds one of two objects on demand from three injected suppliers, chosen by the kind number
 * fixed at construction. Kind 0 reads a Context and two Clocks and makes a CctBackend. Any other
 * kind reads a Context, a String and an Integer and makes a SchemaHelper. The suppliers are
 * queried again on each get call, so each call builds a new object.
 */
package app.backend;

import android.content.Context;

import clock.Clock;
import inject.InstanceFactory;
import providers.ValueSupplier;
import storage.SchemaHelper;

public final class BackendFactoryProvider implements InstanceFactory {
    public final int kind;
    public final ValueSupplier contextProvider;
    public final ValueSupplier secondProvider;
    public final ValueSupplier thirdProvider;

    /**
     * The roles of the second and third suppliers depend on kind: Clocks for kind 0, otherwise a
     * String and an Integer. A mismatch shows up only in get, as a ClassCastException.
     */
    public BackendFactoryProvider(ValueSupplier first, ValueSupplier second, ValueSupplier third, int kind) {
        this.kind = kind;
        this.contextProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    @Override
    public Object get() {
        int kind = this.kind;
        Object result = null;
        ValueSupplier third = this.thirdProvider;
        ValueSupplier second = this.secondProvider;
        ValueSupplier first = this.contextProvider;
        switch (kind) {
            case 0:
                Context context = (Context) first.get();
                Clock wallClock = (Clock) second.get();
                Clock monotonicClock = (Clock) third.get();
                result = new CctBackend(context, wallClock, monotonicClock);
                break;
            default:
                Context context2 = (Context) first.get();
                String name = (String) second.get();
                // A null Integer from the third supplier throws NullPointerException on unboxing.
                int number = ((Integer) third.get()).intValue();
                // The number is passed first, ahead of the context and the name.
                result = new SchemaHelper(number, context2, name);
                break;
        }
        return result;
    }
}
