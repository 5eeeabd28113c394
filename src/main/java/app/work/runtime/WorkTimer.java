/*
 * Enforces a ten minute limit per work spec on a single scheduled thread. startTimer records one
 * WorkTimeoutRunnable and one listener per id, both guarded by lock, and schedules the runnable.
 * stopTimer drops these records, and WorkTimeoutRunnable checks them when it fires. Restarting an
 * id replaces its records, which turns the earlier runnable stale.
 */
package app.work.runtime;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import work.WorkLogger;
import workthreads.TimerThreadFactory;

public final class WorkTimer {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkTimer");

    public final ScheduledExecutorService executor;

    /**
     * Holds at most one runnable per id. A scheduled runnable whose entry is gone or replaced is
     * stale.
     */
    public final HashMap<String, WorkTimeoutRunnable> timeouts;

    public final HashMap<String, TimeLimitExceededListener> listeners;

    public final Object lock;

    public WorkTimer() {
        TimerThreadFactory factory = new TimerThreadFactory(this);
        this.timeouts = new HashMap<>();
        this.listeners = new HashMap<>();
        this.lock = new Object();
        this.executor = Executors.newSingleThreadScheduledExecutor(factory);
    }

    public void startTimer(String workSpecId, TimeLimitExceededListener listener) {
        synchronized (lock) {
            WorkLogger.get().debug(TAG, String.format("Starting timer for %s", workSpecId));
            // Clears any earlier timer for the id first. If startTimer runs for id A at minute 0
            // and again at minute 4, the first runnable fires at minute 10, finds the second one
            // mapped, and only logs. The second fires at minute 14 and calls the listener.
            stopTimer(workSpecId);
            WorkTimeoutRunnable runnable = new WorkTimeoutRunnable(this, workSpecId);
            timeouts.put(workSpecId, runnable);
            listeners.put(workSpecId, listener);
            // Time limit of 10 minutes
            executor.schedule(runnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Removes the entries but leaves the scheduled task in place. When that task later runs, it
     * finds no entry of its own and only logs.
     */
    public void stopTimer(String workSpecId) {
        synchronized (lock) {
            WorkTimeoutRunnable removed = timeouts.remove(workSpecId);
            if (removed != null) {
                WorkLogger.get().debug(TAG, String.format("Stopping timer for %s", workSpecId));
                listeners.remove(workSpecId);
            }
        }
    }
}
