/*
 * Scheduler thread that drains a queue of QueuedTask objects and exits when idle. run first takes
 * a permit from the owner's threadPermits, then polls and runs tasks. When the queue is empty it
 * waits up to 30 seconds on lock, then exits under threadLock if the queue is still empty. finish
 * returns the permit, wakes threadLock waiters and clears the owner's reference to this thread.
 * The finished flag makes finish act once, even though both the idle exit and the finally block
 * call it.
 */
package app.analytics;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public final class WorkerThread extends Thread {
    /**
     * Read and written only while holding owner.threadLock.
     */
    public boolean finished = false;
    public final Scheduler owner;
    /**
     * The monitor an idle thread waits on. The wait ends early only if another thread notifies it.
     */
    public final Object lock;
    public final BlockingQueue queue;

    public WorkerThread(Scheduler scheduler, String name, BlockingQueue queue) {
        this.owner = scheduler;
        com.google.android.gms.internal.measurement.w4_2.j(queue);
        this.lock = new Object();
        this.queue = queue;
        setName(name);
    }

    public final void logInterrupted(InterruptedException interruptedException) {
        Logger logger = this.owner.getLogger();
        String message = com.google.android.gms.internal.measurement.e2_2.k(getName(), " was interrupted");
        logger.warn.logValue(interruptedException, message);
    }

    public final void finish() {
        synchronized (this.owner.threadLock) {
            if (!this.finished) {
                // Because of the finished flag, the permit is given back exactly once per thread.
                this.owner.threadPermits.release();
                this.owner.threadLock.notifyAll();
                Scheduler scheduler = this.owner;
                if (this == scheduler.workerThread) {
                    scheduler.workerThread = null;
                } else if (this == scheduler.networkThread) {
                    scheduler.networkThread = null;
                } else {
                    // If neither reference is this thread, the permit is still released and
                    // finished is still set; the mismatch is only logged.
                    scheduler.getLogger().error.log("Current scheduler thread is neither worker nor network");
                }
                this.finished = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Retries until it holds a permit. An interrupt is only logged, so tasks never run without
        // a permit.
        while (!acquired) {
            try {
                this.owner.threadPermits.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                logInterrupted(e);
            }
        }
        try {
            // The starting priority is captured once. Tasks with keepPriority run at it and others
            // at 10. For example, with a starting priority of 0, a keepPriority task after a
            // priority-10 task runs at 0 again.
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                QueuedTask task = (QueuedTask) this.queue.poll();
                if (task != null) {
                    Process.setThreadPriority(task.keepPriority ? threadPriority : 10);
                    task.run();
                } else {
                    synchronized (this.lock) {
                        // Rechecks under lock so the thread skips the wait if work arrived after
                        // the empty poll.
                        if (this.queue.peek() == null) {
                            this.owner.getClass();
                            try {
                                this.lock.wait(30000L);
                            } catch (InterruptedException interrupted) {
                                logInterrupted(interrupted);
                            }
                        }
                    }
                    // The final emptiness check happens under threadLock, which finish also takes,
                    // so the decision to exit and the release of this thread's slot happen
                    // together.
                    synchronized (this.owner.threadLock) {
                        if (this.queue.peek() == null) {
                            finish();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Also runs when a task throws, so the permit is returned and the reference cleared
            // before the exception ends the thread.
            finish();
        }
    }
}
