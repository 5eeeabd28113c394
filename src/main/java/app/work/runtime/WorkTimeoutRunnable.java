/*
 * Fires when the scheduled time limit of a work spec runs out. Under WorkTimer's lock it acts only
 * if it is still the runnable registered for its id. It then removes that id's listener and calls
 * the listener's handleTimeLimitExceeded.
 */
package app.work.runtime;

import work.WorkLogger;
import worksystem.DelayedWorkHandler;

public final class WorkTimeoutRunnable implements Runnable {

    public final WorkTimer workTimer;
    public final String workSpecId;

    public WorkTimeoutRunnable(WorkTimer workTimer, String workSpecId) {
        this.workTimer = workTimer;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        synchronized (workTimer.lock) {
            // Removal happens only when the map holds this very instance, so a newer runnable
            // started for the same id stays in place.
            WorkTimeoutRunnable removed = workTimer.timeouts.get(workSpecId) == this
                    ? workTimer.timeouts.remove(workSpecId) : null;

            // A missing entry means stopTimer already removed it, and another runnable under the
            // id means startTimer replaced this one. Only the log line runs then.
            if (removed != null) {
                TimeLimitExceededListener listener =
                        workTimer.listeners.remove(workSpecId);
                if (listener != null) {
                    // Every listener passed to WorkTimer.startTimer must be a DelayedWorkHandler;
                    // otherwise this cast throws ClassCastException on the timer thread.
                    DelayedWorkHandler handler = (DelayedWorkHandler) listener;
                    WorkLogger.get().debug(
                            DelayedWorkHandler.TAG,
                            String.format("Exceeded time limits on execution for %s", workSpecId),
                            new Throwable[0]);
                    // Called while WorkTimer's lock is still held, so a startTimer or stopTimer
                    // from another thread waits until the handler returns.
                    handler.handleTimeLimitExceeded();
                }
            } else {
                WorkLogger.get().debug(
                        "WrkTimerRunnable",
                        String.format(
                                "Timer with %s is already marked as complete.",
                                workSpecId));
            }
        }
    }
}
