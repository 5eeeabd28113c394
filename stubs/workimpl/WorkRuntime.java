package workimpl;

import androidx.work.impl.WorkDatabase;

/** Stand-in for WorkManager's WorkManagerImpl: its database and processor. */
public final class WorkRuntime {
    public final WorkDatabase workDatabase;
    public final WorkProcessor workProcessor;

    public WorkRuntime(WorkDatabase workDatabase, WorkProcessor workProcessor) {
        this.workDatabase = workDatabase;
        this.workProcessor = workProcessor;
    }
}
