package workimpl;

import java.util.HashMap;
import java.util.concurrent.Future;

import work.ForegroundDetails;
import workforeground.ForegroundController;

/** Stand-in for WorkManager's Processor: the running work by id, plain or in the foreground. */
public class WorkProcessor implements ForegroundController {
    public final Object lock = new Object();
    public final HashMap<String, Future<?>> enqueuedWorkMap = new HashMap<>();
    public final HashMap<String, Future<?>> foregroundWorkMap = new HashMap<>();

    @Override
    public void startForeground(String workSpecId, ForegroundDetails foregroundInfo) {
        // Only moves the work between maps; WorkManager's Processor also takes a wake lock and
        // starts its foreground service here.
        synchronized (lock) {
            Future<?> work = enqueuedWorkMap.remove(workSpecId);
            if (work != null) {
                foregroundWorkMap.put(workSpecId, work);
            }
        }
    }

    public boolean stopForegroundWork(String workSpecId) {
        synchronized (lock) {
            return interrupt(foregroundWorkMap.remove(workSpecId));
        }
    }

    public boolean stopWork(String workSpecId) {
        synchronized (lock) {
            return interrupt(enqueuedWorkMap.remove(workSpecId));
        }
    }

    private static boolean interrupt(Future<?> work) {
        if (work == null) {
            return false;
        }
        work.cancel(true);
        return true;
    }
}
