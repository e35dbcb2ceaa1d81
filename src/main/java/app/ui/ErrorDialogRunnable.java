/*
 * Builds and shows an alert dialog from the stored message each time it runs, so it can be posted
 * to a UI thread. The title reads "Error" or "Info" depending on isError.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;

import core.AppHost;

public final class ErrorDialogRunnable implements Runnable {

    public final Context context;

    public final String message;

    public final boolean neutralOnly, isError;

    public ErrorDialogRunnable(Context context, String message, boolean isError, boolean neutralOnly) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.neutralOnly = neutralOnly;
    }

    @Override
    public final void run() {
        DialogFactory factory = AppHost.instance.dialogFactory;
        AlertDialog.Builder builder = DialogFactory.newAlertBuilder(this.context);
        builder.setMessage(this.message);
        builder.setTitle(this.isError ? "Error" : "Info");
        // With neutralOnly set, only a Dismiss button appears; otherwise a Learn More button hands
        // this runnable to a kind-2 DialogClickListener, next to a negative Dismiss button.
        if (this.neutralOnly) {
            builder.setNeutralButton("Dismiss", null);
        } else {
            builder.setPositiveButton("Learn More", new DialogClickListener(2, this));
            builder.setNegativeButton("Dismiss", null);
        }
        builder.create().show();
    }
}
