/*
 * Creates partial wake locks named with a WorkManager prefix and records each one in a WeakHashMap
 * from lock to name, synchronized on the map itself. WeakHashMap drops an entry once its lock is
 * no longer strongly referenced.
 */
package app.work.runtime;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

import work.WorkLogger;

abstract public class WakeLocks {
    public static final String TAG = WorkLogger.tagWithPrefix("WakeLocks");
    public static final WeakHashMap WAKE_LOCKS = new WeakHashMap();

    public static PowerManager.WakeLock newWakeLock(
            Context context,
            String tag
    ) {
        PowerManager powerManager = (PowerManager) context
                .getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
        // For tag "Processor" the lock is named "WorkManager: Processor".
        String lockName = "WorkManager: " + tag;
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, lockName);
        synchronized (WAKE_LOCKS) {
            WAKE_LOCKS.put(wakeLock, lockName);
        }
        return wakeLock;
    }

}
