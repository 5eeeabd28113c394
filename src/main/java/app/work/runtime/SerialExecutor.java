/*
 * Executor that accepts tasks from any thread and passes them one at a time to the wrapped
 * executor. Tasks wait in a FIFO deque guarded by lock. active holds the task last handed over,
 * and execute hands one over itself only when active is null.
 */
package app.work.runtime;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks;
    public final Object lock;
    public volatile Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    public void scheduleNext() {
        synchronized (lock) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }

    @Override
    public void execute(final Runnable r) {
        synchronized (lock) {
            // Each runnable is wrapped in a SerialExecutorTask bound to this executor before
            // queuing, so the wrapped executor receives the wrapper rather than r.
            tasks.add(new SerialExecutorTask(this, r, 9));
            if (active == null) {
                scheduleNext();
            }
        }
    }

}
