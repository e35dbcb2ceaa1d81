package app.backpress;

import functions.NoArgFunction;
import lambdas.BoundLambda;
import unit.UnitResult;

/**
 * Whatever kind holds, every path calls updateEnabledState on the dispatcher and returns
 * UnitResult.INSTANCE. It is installed as a callback's enabledChangedCallback, so each toggle
 * re-evaluates the dispatcher.
 */
public final class BackPressedSuspendLambda extends BoundLambda implements NoArgFunction {
    public final /* synthetic */ int kind;

    public BackPressedSuspendLambda(int kind, OnBackPressedDispatcher dispatcher) {
        super(dispatcher);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        ((OnBackPressedDispatcher) this.receiver).updateEnabledState();
                        return UnitResult.INSTANCE;
                    default:
                        ((OnBackPressedDispatcher) this.receiver).updateEnabledState();
                        return UnitResult.INSTANCE;
                }
            default:
                switch (this.kind) {
                    case 0:
                        ((OnBackPressedDispatcher) this.receiver).updateEnabledState();
                        return UnitResult.INSTANCE;
                    default:
                        ((OnBackPressedDispatcher) this.receiver).updateEnabledState();
                        return UnitResult.INSTANCE;
                }
        }
    }
}
