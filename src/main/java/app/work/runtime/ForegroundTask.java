/*
 * Runs the two main-thread steps of WorkForegroundRunnable, picked by type. Type 0 asks the worker
 * for its foreground info asynchronously and chains that into the shared intermediate future. The
 * other type is added as that future's listener. It reads the info, marks the worker to run in the
 * foreground and dispatches a notification update through ForegroundUpdaterImpl's task executor.
 * It then chains the outcome into WorkForegroundRunnable's own future.
 */
package app.work.runtime;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.UUID;

import work.ForegroundDetails;
import work.WorkLogger;
import workdispatch.DispatchRunnable;
import workfuture.SettableWorkFuture;
import worktask.WorkManagerTaskExecutor;

public final class ForegroundTask implements Runnable{
    public final int type;
    public final WorkForegroundRunnable workForegroundRunnable;
    public final SettableWorkFuture future;
    /**
     * future is the intermediate future created in WorkForegroundRunnable.run, not that runnable's
     * own future field.
     */
    public ForegroundTask(WorkForegroundRunnable workForegroundRunnable, SettableWorkFuture future,int type){
        this.type = type;
        this.workForegroundRunnable = workForegroundRunnable;
        this.future = future;

    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                future.setFuture(workForegroundRunnable.listenableWorker.getForegroundInfoAsync());
                break;
            default:
                try {
                // A failed info future makes get throw, and a null result throws below. Both land
                // in the catch and fail the outer future rather than leaving it pending.
                ForegroundDetails foregroundInfo = (ForegroundDetails) future.get();
                if (foregroundInfo == null) {
                    String message =
                            String.format(
                                    "Worker was marked important (%s) but did not provide ForegroundInfo",
                                    workForegroundRunnable.workSpec.workerClassName);
                    throw new IllegalStateException(message);
                }
                WorkLogger.get().debug(WorkForegroundRunnable.TAG, String.format("Updating notification for %s", workForegroundRunnable.workSpec.workerClassName));
                final ListenableWorker worker = workForegroundRunnable.listenableWorker;
                worker.setRunInForeground(true);
                SettableWorkFuture resultFuture = workForegroundRunnable.future;
                Context context = workForegroundRunnable.context;
                UUID id = worker.getId();
                // The casts require the updater to be a ForegroundUpdaterImpl and its executor a
                // WorkManagerTaskExecutor. Anything else throws ClassCastException, which the
                // catch also turns into a failed outer future.
                ForegroundUpdaterImpl updater = (ForegroundUpdaterImpl) workForegroundRunnable.foregroundUpdater;
                // Posts the foreground update on the task executor and completes updateFuture from there
                SettableWorkFuture updateFuture = new SettableWorkFuture();
                DispatchRunnable update = new DispatchRunnable(updater, updateFuture, id, foregroundInfo, context, 1);
                ((WorkManagerTaskExecutor) updater.taskExecutor).executeOnTaskThread(update);
                // The outer future completes only when updateFuture does, so waiting on it covers
                // the notification update, not just the fetch of the info.
                resultFuture.setFuture(updateFuture);
            } catch (Throwable throwable) {
                workForegroundRunnable.future.setException(throwable);
            }
        }
    }
}
