package worktask;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.work.runtime.SerialExecutor;

/** Stand-in for WorkManager's WorkManagerTaskExecutor. */
public final class WorkManagerTaskExecutor implements WorkTaskExecutor {
    /** Runs tasks on the main thread. */
    public final Executor mainThreadExecutor;
    private final SerialExecutor backgroundExecutor;

    public WorkManagerTaskExecutor(Executor backgroundExecutor) {
        this.backgroundExecutor = new SerialExecutor(backgroundExecutor);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.mainThreadExecutor = mainHandler::post;
    }

    /** Runs the task on the background executor, one task at a time. */
    public void executeOnTaskThread(Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }
}
