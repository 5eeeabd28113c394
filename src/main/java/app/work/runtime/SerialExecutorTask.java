package app.work.runtime;

/** A task queued by SerialExecutor, told apart by kind. */
public final class SerialExecutorTask implements Runnable {
    public final Object owner;
    public final Object task;
    public final int kind;

    public SerialExecutorTask(Object owner, Object task, int kind) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                // A queued task of SerialExecutor: the next one starts when this one ends, even if it throws.
                try {
                    ((Runnable) task).run();
                } finally {
                    ((SerialExecutor) owner).scheduleNext();
                }
                break;
        }
    }
}
