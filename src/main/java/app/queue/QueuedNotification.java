package app.queue;

import android.service.notification.StatusBarNotification;

/**
 * A posted notification waiting in BaseNotificationService.pending to be stored.
 */
public final class QueuedNotification {

    public final StatusBarNotification sbn;

    public QueuedNotification(StatusBarNotification sbn) {
        // Stored as posted; its contents are read only when the queue is drained.
        this.sbn = sbn;
    }
}
