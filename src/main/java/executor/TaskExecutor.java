package executor;

import java.util.concurrent.Executor;

/** Executors of several callers, told apart by kind. */
public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        switch (kind) {
            case 8:
                // Runs on the calling thread (TopicsDataSource's outcome callback).
                command.run();
                break;
        }
    }
}
