/*
 * Robolectric tests for moving work into the foreground, plus wake lock naming. promote() builds a
 * worker whose foreground info future is already set, registers it with the processor as enqueued
 * work and stores its state. It then runs WorkForegroundRunnable on a direct executor, drains the
 * main looper and records in promoted whether the worker ended up in the foreground. Tests change
 * Build.VERSION.SDK_INT by reflection, and the @After method puts the real value back.
 */
package app.work.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;

import org.robolectric.RuntimeEnvironment;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkDatabase;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import work.ForegroundDetails;
import work.WorkState;
import workfuture.SettableWorkFuture;
import workimpl.WorkProcessor;
import workspec.WorkDefinition;
import worktask.WorkManagerTaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class ForegroundWorkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final int sdk = Build.VERSION.SDK_INT;
    private final WorkDatabase database = new WorkDatabase();
    private final WorkProcessor processor = new WorkProcessor();
    /**
     * Set by each promote() call, so it reflects only the most recent one.
     */
    private boolean promoted;

    @After
    public void restoreSdk() {
        // Restores the level saved at construction, so a test that sets SDK_INT to 30 does not
        // change the level other tests see.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private SettableWorkFuture promote(ForegroundDetails info, WorkState state, boolean expedited) {
        ListenableWorker worker = new ListenableWorker() {
            @Override
            public ListenableFuture<ForegroundDetails> getForegroundInfoAsync() {
                SettableWorkFuture<ForegroundDetails> result = new SettableWorkFuture<>();
                result.set(info);
                return result;
            }
        };
        String id = worker.getId().toString();
        // The processor must already know the id as enqueued work. The placeholder task only gives
        // it an entry that can be moved to foregroundWorkMap.
        processor.enqueuedWorkMap.put(id, new FutureTask<>(() -> null));
        database.workSpecDao().setState(state, id);
        WorkDefinition spec = new WorkDefinition("app.SyncWorker");
        spec.expedited = expedited;
        // Runnable::run executes each task on the calling thread, so run() does its executor steps
        // before returning. idle() then covers work posted to the main thread.
        WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
        WorkForegroundRunnable runnable = new WorkForegroundRunnable(context, spec, worker,
                new ForegroundUpdaterImpl(database, processor, executor), executor);
        runnable.run();
        shadowOf(Looper.getMainLooper()).idle();
        // True only when the worker's flag is set and the processor has also moved its id into
        // foregroundWorkMap.
        promoted = worker.runInForeground && processor.foregroundWorkMap.containsKey(id);
        return runnable.future;
    }

    @Test
    public void expeditedWorkMovesToTheForegroundOnOlderSdks() throws Exception {
        // At the runner's default SDK level even expedited work is not promoted, and the future
        // completes with null. At 30 only expedited work is promoted.
        assertNull(promote(new ForegroundDetails(), WorkState.RUNNING, true).get());
        assertFalse(promoted);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        assertNull(promote(new ForegroundDetails(), WorkState.RUNNING, false).get());
        assertFalse(promoted);
        assertNull(promote(new ForegroundDetails(), WorkState.RUNNING, true).get());
        assertTrue(promoted);
    }

    @Test
    public void foregroundStepFailsWithoutInfoOrOnceWorkFinished() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        // Null foreground details make the future fail with an IllegalStateException whose message
        // names the work's class.
        SettableWorkFuture noInfo = promote(null, WorkState.RUNNING, true);
        Throwable cause = assertThrows(ExecutionException.class, noInfo::get).getCause();
        assertTrue(cause instanceof IllegalStateException);
        assertEquals("Worker was marked important (app.SyncWorker) but did not provide ForegroundInfo",
                cause.getMessage());
        // Work already in SUCCEEDED also fails with IllegalStateException, and this last call
        // promotes nothing.
        SettableWorkFuture finished = promote(new ForegroundDetails(), WorkState.SUCCEEDED, true);
        assertTrue(assertThrows(ExecutionException.class, finished::get).getCause()
                instanceof IllegalStateException);
        assertFalse(promoted);
    }

    @Test
    public void wakeLocksAreNamedAndRecorded() {
        PowerManager.WakeLock lock = WakeLocks.newWakeLock(context, "sync");
        // Tags get the "WorkManager: " prefix, and WAKE_LOCKS records each new lock with that tag.
        assertEquals("WorkManager: sync", shadowOf(lock).getTag());
        assertEquals("WorkManager: sync", WakeLocks.WAKE_LOCKS.get(lock));
    }
}
