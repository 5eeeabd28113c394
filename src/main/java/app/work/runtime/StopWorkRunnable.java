/*
 * Stops one work spec inside a database transaction. It reads under the processor's lock whether
 * the spec runs as foreground work. It then either stops the spec as foreground work or, for a
 * normal stop, first puts running non-foreground work back to ENQUEUED and then stops it. The
 * transaction is marked successful only after the stop and the log line, and endTransaction runs
 * in every case.
 */
package app.work.runtime;

import androidx.work.impl.WorkDatabase;

import work.WorkLogger;
import work.WorkState;
import workimpl.WorkProcessor;
import workimpl.WorkRuntime;
import workspec.WorkSpecDao;

public final class StopWorkRunnable implements Runnable {
    public static final String TAG;

    public final WorkRuntime workRuntime;
    public final String workSpecId;
    public final boolean stopInForeground;

    static {
        TAG = WorkLogger.tagWithPrefix("StopWorkRunnable");
    }

    public StopWorkRunnable(WorkRuntime workRuntime, String workSpecId, boolean stopInForeground) {
        this.workRuntime = workRuntime;
        this.workSpecId = workSpecId;
        this.stopInForeground = stopInForeground;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = workRuntime.workDatabase;
        WorkProcessor processor = workRuntime.workProcessor;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        try {
            boolean isStopped;
            boolean isForegroundWork;
            synchronized (processor.lock) {
                // Only the membership test runs under the lock. The stop calls below go through
                // the processor without it.
                isForegroundWork = processor.foregroundWorkMap.containsKey(workSpecId);
            }
            if (stopInForeground) {
                // In this mode the stored state of the spec is left as it is.
                isStopped = this.workRuntime.workProcessor.stopForegroundWork(workSpecId);
            } else {
                // Running work that is not in the foreground is put back into the queue
                if (!isForegroundWork && workSpecDao.getState(workSpecId) == WorkState.RUNNING) {
                    workSpecDao.setState(WorkState.ENQUEUED, workSpecId);
                }
                isStopped = this.workRuntime.workProcessor.stopWork(workSpecId);
            }
            WorkLogger.get().debug(TAG, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", workSpecId, isStopped));
            // If an earlier step throws, this line is skipped and endTransaction rolls back the
            // state change made above.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
