package appupdate;

import android.content.Context;

import appupdatelisteners.StateListenerRegistry;
import appupdatestate.StateListener;
import appupdatetasks.TaskSource;

/**
 * Stand-in for Play's in-app update manager (Play Core can't be had here): there is no Play Store
 * to ask, so the update info always says no update is available.
 */
public class UpdateManager {
    public final Context context;
    public final UpdateService updateService = new UpdateService();
    public final StateListenerRegistry listenerRegistry = new StateListenerRegistry();

    public UpdateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public TaskSource getAppUpdateInfo() {
        TaskSource task = new TaskSource();
        // 1 = update not available, 0 = install status unknown.
        task.setResult(new UpdateInfo(1, 0, null));
        return task;
    }

    public synchronized void registerListener(StateListener listener) {
        synchronized (listenerRegistry) {
            listenerRegistry.logger.info("registerListener");
            listenerRegistry.listeners.add(listener);
            listenerRegistry.refreshReceiver();
        }
    }
}
