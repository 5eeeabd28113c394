/*
 * Bundles the work database and the task executor for progress updates behind
 * ProgressUpdateHandler. Both are fixed at construction.
 */
package app.work.runtime;

import androidx.work.impl.WorkDatabase;

import work.ProgressUpdateHandler;
import work.WorkLogger;
import worktask.WorkTaskExecutor;

public final class WorkProgressUpdater implements ProgressUpdateHandler {

    public static final String TAG = WorkLogger.tagWithPrefix("WorkProgressUpdater");

    public final WorkDatabase workDatabase;
    public final WorkTaskExecutor taskExecutor;

    public WorkProgressUpdater(
            WorkDatabase workDatabase,
            WorkTaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }

}
