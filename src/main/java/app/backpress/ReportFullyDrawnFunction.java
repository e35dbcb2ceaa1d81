package app.backpress;

import fragments.HostActivity;
import functions.NoArgFunction;

public final class ReportFullyDrawnFunction implements NoArgFunction {
    public final BaseActivity activity;

    /**
     * Accepts a HostActivity but keeps it as a BaseActivity. invoke reports the activity fully
     * drawn and returns null.
     */
    public ReportFullyDrawnFunction(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
