/*
 * Plain JUnit tests for SerialExecutor, WorkTimer with its timeout runnables, and
 * StopWorkRunnable, all against one WorkRuntime over a WorkDatabase and a WorkProcessor. running()
 * registers a placeholder task under an id in either the foreground or the enqueued map and marks
 * the id RUNNING in the database. Each test then checks whether that task was cancelled and which
 * state the database holds. The serial executor test uses real threads and latches, while the
 * timer and stop tests run the runnables directly on the test thread.
 */
package app.work.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import work.WorkState;
import worksystem.DelayedWorkHandler;
import workimpl.WorkProcessor;
import workimpl.WorkRuntime;

public class WorkRuntimeTest {
    private final WorkProcessor processor = new WorkProcessor();
    private final WorkRuntime runtime = new WorkRuntime(new WorkDatabase(), processor);

    private FutureTask<Void> running(String id, boolean foreground) {
        FutureTask<Void> work = new FutureTask<>(() -> null);
        (foreground ? processor.foregroundWorkMap : processor.enqueuedWorkMap).put(id, work);
        runtime.workDatabase.workSpecDao().setState(WorkState.RUNNING, id);
        return work;
    }

    @Test
    public void serialExecutorRunsTasksOneAtATimeInOrder() throws InterruptedException {
        // A pool of four threads could run tasks in parallel, so any overlap would show that
        // SerialExecutor failed to hand them over one at a time.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        SerialExecutor serial = new SerialExecutor(pool);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger active = new AtomicInteger();
        AtomicInteger overlaps = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(50);
        for (int i = 0; i < 50; i++) {
            int n = i;
            serial.execute(() -> {
                // active counts the tasks running right now. A value above 1 means two tasks
                // overlapped.
                if (active.incrementAndGet() > 1) {
                    overlaps.incrementAndGet();
                }
                order.add(n);
                active.decrementAndGet();
                done.countDown();
                // Task 10 throws only after counting down and recording itself. The latch still
                // reaches zero only if tasks 11 to 49 run after the failure.
                if (n == 10) {
                    throw new IllegalStateException("a failing task does not stop the queue");
                }
            });
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        pool.shutdown();
        // Waiting for the pool to terminate lets the last hand-off finish before active is read.
        assertTrue(pool.awaitTermination(10, TimeUnit.SECONDS));
        assertEquals(0, overlaps.get());
        for (int i = 0; i < 50; i++) {
            assertEquals(i, (int) order.get(i));
        }
        // Once the queue is drained, no task is held as active.
        assertNull(serial.active);
    }

    @Test
    public void workTimerFiresOnceAndNotAfterStopOrRestart() {
        WorkTimer timer = new WorkTimer();
        FutureTask<Void> work = running("w1", false);
        timer.startTimer("w1", new DelayedWorkHandler(runtime, "w1"));
        WorkTimeoutRunnable timeout = timer.timeouts.get("w1");
        // Firing the timeout cancels the running task and requeues the work as ENQUEUED. It also
        // removes the listener.
        timeout.run();
        assertTrue(work.isCancelled());
        assertEquals(WorkState.ENQUEUED, runtime.workDatabase.workSpecDao().getState("w1"));
        assertTrue(timer.listeners.isEmpty());

        running("w1", false);
        // The same timeout object fired again after w1 is running once more changes nothing: it
        // fires once.
        timeout.run();
        assertEquals(WorkState.RUNNING, runtime.workDatabase.workSpecDao().getState("w1"));

        FutureTask<Void> other = running("w2", false);
        timer.startTimer("w2", new DelayedWorkHandler(runtime, "w2"));
        WorkTimeoutRunnable stopped = timer.timeouts.get("w2");
        timer.stopTimer("w2");
        // A timeout that fires after stopTimer leaves the work running and uncancelled.
        stopped.run();
        assertFalse(other.isCancelled());
        assertEquals(WorkState.RUNNING, runtime.workDatabase.workSpecDao().getState("w2"));

        FutureTask<Void> restarted = running("w3", false);
        timer.startTimer("w3", new DelayedWorkHandler(runtime, "w3"));
        WorkTimeoutRunnable stale = timer.timeouts.get("w3");
        timer.startTimer("w3", new DelayedWorkHandler(runtime, "w3"));
        // Restarting the timer replaces the timeout. The old one is ignored, and only the new one
        // cancels the work.
        stale.run();
        assertFalse(restarted.isCancelled());
        timer.timeouts.get("w3").run();
        assertTrue(restarted.isCancelled());
    }

    @Test
    public void stopWorkRequeuesOnlyPlainRunningWork() {
        FutureTask<Void> plain = running("plain", false);
        // With the flag false, plain running work is cancelled and set back to ENQUEUED.
        new StopWorkRunnable(runtime, "plain", false).run();
        assertTrue(plain.isCancelled());
        assertEquals(WorkState.ENQUEUED, runtime.workDatabase.workSpecDao().getState("plain"));

        FutureTask<Void> foreground = running("fg", true);
        new StopWorkRunnable(runtime, "fg", false).run();
        // The same stop leaves foreground work alone. Only the flag set to true cancels it, and
        // even then its state stays RUNNING.
        assertFalse(foreground.isCancelled());
        assertEquals(WorkState.RUNNING, runtime.workDatabase.workSpecDao().getState("fg"));
        new StopWorkRunnable(runtime, "fg", true).run();
        assertTrue(foreground.isCancelled());
        assertEquals(WorkState.RUNNING, runtime.workDatabase.workSpecDao().getState("fg"));
    }

    @Test
    public void stopWorkThatFailsUndoesTheRequeue() {
        // A processor whose stopWork always throws, to test the failure path.
        WorkProcessor failing = new WorkProcessor() {
            @Override
            public boolean stopWork(String workSpecId) {
                throw new IllegalStateException("stop failed");
            }
        };
        // Shares the database with runtime, so the state checks read the same store.
        WorkRuntime failingRuntime = new WorkRuntime(runtime.workDatabase, failing);
        runtime.workDatabase.workSpecDao().setState(WorkState.RUNNING, "w");
        // The exception propagates out of run, and the work's state afterwards reads RUNNING, as
        // before the call.
        assertThrows(IllegalStateException.class, new StopWorkRunnable(failingRuntime, "w", false)::run);
        assertEquals(WorkState.RUNNING, runtime.workDatabase.workSpecDao().getState("w"));
    }
}
