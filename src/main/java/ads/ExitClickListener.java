/*
 * Kills the app's own process whenever the attached view is clicked.
 */
package ads;

import android.os.Process;
import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Process.killProcess(Process.myPid());
    }
}
