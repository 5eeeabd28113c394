/*
 * Runs one of several jobs chosen by kind. Kind 1 checks that a piece of work is still unfinished
 * in the work store, asks the notification manager to start it in the foreground, and then
 * completes the future. The context argument is not kept.
 */
package workdispatch;

import android.content.Context;

import java.util.UUID;

import app.work.runtime.ForegroundUpdaterImpl;
import work.ForegroundDetails;
import work.WorkState;
import workfuture.SettableWorkFuture;

/** Runnables of several callers, told apart by kind. */
public final class DispatchRunnable implements Runnable {
    public final ForegroundUpdaterImpl updater;
    public final SettableWorkFuture future;
    public final UUID id;
    public final ForegroundDetails foregroundInfo;
    public final int kind;

    public DispatchRunnable(ForegroundUpdaterImpl updater, SettableWorkFuture future, UUID id,
            ForegroundDetails foregroundInfo, Context context, int kind) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.foregroundInfo = foregroundInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // ForegroundTask's update: moves the still unfinished work to the foreground, then completes future.
                try {
                    // A cancelled future skips the state lookup and the foreground start and goes
                    // straight to being set.
                    if (!future.isCancelled()) {
                        String workSpecId = id.toString();
                        WorkState state = updater.workSpecDao.getState(workSpecId);
                        // A null state and a finished state both end in this exception.
                        if (state == null || state.isFinished()) {
                            throw new IllegalStateException("Work " + workSpecId + " is not running: no foreground update");
                        }
                        updater.notificationManager.startForeground(workSpecId, foregroundInfo);
                    }
                    future.set(null);
                } catch (Throwable throwable) {
                    // Any throwable, including the state exception above, completes the future
                    // with that throwable instead of escaping run.
                    future.setException(throwable);
                }
                break;
        }
    }
}
