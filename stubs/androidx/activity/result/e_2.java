package androidx.activity.result;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.work.runtime.SerialExecutor;
import worktask.WorkTaskExecutor;

/** Stand-in for a shrunk library name: WorkManager's WorkManagerTaskExecutor. */
public final class e_2 implements WorkTaskExecutor {
    /** Runs tasks on the main thread. */
    public final Executor m;
    private final SerialExecutor backgroundExecutor;

    public e_2(Executor backgroundExecutor) {
        this.backgroundExecutor = new SerialExecutor(backgroundExecutor);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.m = mainHandler::post;
    }

    /** Runs the task on the background executor, one task at a time. */
    public void m(Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }
}
