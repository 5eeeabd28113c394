package worksystem;

import app.work.runtime.StopWorkRunnable;
import app.work.runtime.TimeLimitExceededListener;
import work.WorkLogger;
import workimpl.WorkRuntime;

/** Stand-in for WorkManager's DelayMetCommandHandler: work past its time limit is stopped. */
public class DelayedWorkHandler implements TimeLimitExceededListener {
    public static final String TAG = WorkLogger.tagWithPrefix("DelayMetCommandHandler");

    public final WorkRuntime workRuntime;
    public final String workSpecId;

    public DelayedWorkHandler(WorkRuntime workRuntime, String workSpecId) {
        this.workRuntime = workRuntime;
        this.workSpecId = workSpecId;
    }

    public void handleTimeLimitExceeded() {
        new StopWorkRunnable(workRuntime, workSpecId, false).run();
    }
}
