package app.work.runtime;

import androidx.work.impl.WorkDatabase;

import work.WorkLogger;
import work.WorkState;
import workimpl.WorkProcessor;
import workimpl.WorkRuntime;
import workspec.WorkSpecDao;

/**
 * Stops one work id, either as foreground work or as ordinary work.
 */
public final class StopWorkRunnable implements Runnable {
    public static final String TAG;

    public final WorkRuntime processor;
    public final String workSpecId;
    public final boolean stopInForeground;

    static {
        TAG = WorkLogger.tagWithPrefix("StopWorkRunnable");
    }

    public StopWorkRunnable(WorkRuntime processor, String workSpecId, boolean stopInForeground) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.stopInForeground = stopInForeground;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = processor.workDatabase;
        WorkProcessor processor = this.processor.workProcessor;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        try {
            boolean isStopped;
            boolean isEnqueued;
            // The foreground map is read under the processor's own lock. The result is then used
            // outside that lock.
            synchronized (processor.lock) {
                // True when the id is in the foreground map. Such work is never set back to
                // ENQUEUED below.
                isEnqueued = processor.foregroundWorkMap.containsKey(workSpecId);
            }
            if (stopInForeground) {
                isStopped = this.processor.workProcessor.stopForegroundWork(workSpecId);
            } else {
                // Running work that is not in the foreground is put back into the queue
                if (!isEnqueued && workSpecDao.getState(workSpecId) == WorkState.RUNNING) {
                    workSpecDao.setState(WorkState.ENQUEUED, workSpecId);
                }
                // Only runs when stopInForeground is false. Foreground stopping is handled by the
                // branch above.
                isStopped = this.processor.workProcessor.stopWork(workSpecId);
            }
            WorkLogger.get().debug(TAG, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", workSpecId, isStopped));
            workDatabase.setTransactionSuccessful();
        } finally {
            // Runs even when stopping throws. This keeps the database calls paired.
            workDatabase.endTransaction();
        }
    }
}
