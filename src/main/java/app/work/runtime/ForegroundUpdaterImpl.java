/*
 * Holds what a foreground update needs: the task executor, the foreground controller and the
 * WorkSpecDao, which is fetched once from the database at construction. ForegroundTask casts its
 * updater to this class and posts the update on taskExecutor.
 */
package app.work.runtime;

import androidx.work.impl.WorkDatabase;

import work.ForegroundUpdateHandler;
import work.WorkLogger;
import workforeground.ForegroundController;
import workspec.WorkSpecDao;
import worktask.WorkTaskExecutor;

public final class ForegroundUpdaterImpl implements ForegroundUpdateHandler {
    static {
        WorkLogger.tagWithPrefix("WMFgUpdater");
    }

    public final WorkTaskExecutor taskExecutor;

    public final ForegroundController notificationManager;

    public final WorkSpecDao workSpecDao;

    public ForegroundUpdaterImpl(
            WorkDatabase workDatabase,
            ForegroundController notificationManager,
            WorkTaskExecutor taskExecutor) {

        this.notificationManager = notificationManager;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.workSpecDao();
    }

}
