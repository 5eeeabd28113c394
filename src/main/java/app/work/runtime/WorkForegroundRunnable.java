/*
 * Decides whether a worker must be moved to the foreground before it starts and, if so, does it in
 * two main-thread steps. The future field completes with null at once when the work is not
 * expedited or the device runs Android 12 (S) or later. Otherwise it completes once ForegroundTask
 * has fetched the worker's foreground info and finished the notification update. It fails if
 * either step fails.
 */
package app.work.runtime;

import android.content.Context;

import androidx.core.os.BuildCompat;
import androidx.work.ListenableWorker;

import work.ForegroundUpdateHandler;
import work.WorkLogger;
import workfuture.SettableWorkFuture;
import workspec.WorkDefinition;
import worktask.WorkManagerTaskExecutor;
import worktask.WorkTaskExecutor;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG;

    /**
     * Completed either here in run or by ForegroundTask type 1.
     */
    public final SettableWorkFuture future;
    public final Context context;
    public final WorkDefinition workSpec;
    public final ListenableWorker listenableWorker;
    public final ForegroundUpdateHandler foregroundUpdater;
    public final WorkTaskExecutor taskExecutor;

    static {
        TAG = WorkLogger.tagWithPrefix("WorkForegroundRunnable");
    }

    public WorkForegroundRunnable(
            Context context,
            WorkDefinition workSpec,
            ListenableWorker worker,
            ForegroundUpdateHandler foregroundUpdater,
            WorkTaskExecutor taskExecutor) {

        this.future = new SettableWorkFuture();
        this.context = context;
        this.workSpec = workSpec;
        this.listenableWorker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public void run() {
        if (!workSpec.expedited || BuildCompat.isAtLeastS()) {
            future.set(null);
            return;
        }
        // Fetch the foreground info first, then apply it once it is available
        final SettableWorkFuture future = new SettableWorkFuture();
        ((WorkManagerTaskExecutor) taskExecutor).mainThreadExecutor.execute(new ForegroundTask(this,future,0));
        // Both steps go through mainThreadExecutor. The listener step runs after step 0 has
        // completed the info future.
        future.addListener(new ForegroundTask(this,future,1),((WorkManagerTaskExecutor) taskExecutor).mainThreadExecutor);
    }
}
