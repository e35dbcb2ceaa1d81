package notifications;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.actions.ActionRunnable;
import app.queue.QueuedNotification;

/**
 * Notification listener that queues each posted notification accepted by shouldSave and stores it
 * with ActionRunnable kind 2, one run per queued entry, on a single background thread so entries
 * are stored in the order they were posted.
 */
public abstract class BaseNotificationService extends NotificationListenerService {

    /** Notifications waiting to be stored, oldest first. */
    public final List pending = Collections.synchronizedList(new ArrayList());
    /** Packages whose notification ids are recorded in notificationIds. */
    public final Collection<String> watchedPackages = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Single calls are locked. Iterating still needs a synchronized block on the list.
     */
    public final List<Integer> notificationIds = Collections.synchronizedList(new ArrayList<Integer>());
    /** Runs the queued store jobs; the database must not be used on the main thread. */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** The notification's text as a String, or null when it has none. */
    public static String textOf(Bundle extras) {
        // The text may be a styled CharSequence; toString drops the styling.
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        return text == null ? null : text.toString();
    }

    /** Whether a posted notification is a chat message worth storing. */
    public abstract boolean shouldSave(StatusBarNotification sbn);

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // This runs on the callback thread, so shouldSave must return quickly. The storing happens
        // on worker.
        if (shouldSave(sbn)) {
            // The entry is queued before its job is scheduled, and each job takes one entry, so
            // each accepted notification adds one of each.
            pending.add(new QueuedNotification(sbn));
            worker.execute(new ActionRunnable(2, this));
        }
    }
}
