package androidx.work;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

import work.ForegroundDetails;

/**
 * Stand-in for WorkManager's ListenableWorker (WorkManager itself is not added): a worker with an
 * id that may be asked for its foreground info and told it runs in the foreground.
 */
public abstract class ListenableWorker {
    private final UUID id = UUID.randomUUID();
    public volatile boolean runInForeground;

    public final UUID getId() {
        return id;
    }

    public final void setRunInForeground(boolean runInForeground) {
        this.runInForeground = runInForeground;
    }

    public abstract ListenableFuture<ForegroundDetails> getForegroundInfoAsync();
}
