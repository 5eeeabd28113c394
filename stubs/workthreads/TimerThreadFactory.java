package workthreads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.work.runtime.WorkTimer;

/** Stand-in for WorkManager's WorkTimer thread factory: numbered, named timer threads. */
public final class TimerThreadFactory implements ThreadFactory {
    private int threadCount;

    public TimerThreadFactory(WorkTimer workTimer) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        thread.setName("WorkManager-WorkTimer-thread-" + threadCount++);
        return thread;
    }
}
