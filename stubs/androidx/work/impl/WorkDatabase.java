package androidx.work.impl;

import com.google.android.gms.internal.ads.er;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import work.WorkState;

/**
 * Stand-in for WorkManager's WorkDatabase (WorkManager itself is not added): the work states in
 * memory, with one transaction at a time; a transaction not marked successful is undone.
 */
public final class WorkDatabase {
    private final er workSpecDao = new er();
    private final ReentrantLock lock = new ReentrantLock();
    private HashMap<String, WorkState> before;
    private boolean successful;

    /** workSpecDao */
    public er n() {
        return workSpecDao;
    }

    /** beginTransaction */
    public void c() {
        lock.lock();
        synchronized (workSpecDao) {
            before = new HashMap<>(workSpecDao.states);
        }
        successful = false;
    }

    /** setTransactionSuccessful */
    public void h() {
        successful = true;
    }

    /** endTransaction */
    public void f() {
        if (!successful) {
            synchronized (workSpecDao) {
                workSpecDao.states.clear();
                workSpecDao.states.putAll(before);
            }
        }
        lock.unlock();
    }
}
