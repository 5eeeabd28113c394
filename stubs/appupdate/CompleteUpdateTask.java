package appupdate;

import appupdatetasks.TaskSource;

/** Stand-in for Play's remote call that completes a downloaded update; it reports success. */
public class CompleteUpdateTask implements Runnable {
    private final TaskSource result;

    public CompleteUpdateTask(UpdateService service, TaskSource source, TaskSource result, String packageName) {
        this.result = result;
    }

    @Override
    public void run() {
        result.setResult(null);
    }
}
