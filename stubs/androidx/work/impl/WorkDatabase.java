package androidx.work.impl;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import work.WorkState;
import workspec.WorkSpecDao;

/**
 * Stand-in for WorkManager's WorkDatabase (WorkManager itself is not added): the work states in
 * memory, with one transaction at a time; a transaction not marked successful is undone.
 */
public final class WorkDatabase {
    private final WorkSpecDao workSpecDao = new WorkSpecDao();
    private final ReentrantLock lock = new ReentrantLock();
    private HashMap<String, WorkState> before;
    private boolean successful;

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }

    public void beginTransaction() {
        lock.lock();
        synchronized (workSpecDao) {
            before = new HashMap<>(workSpecDao.states);
        }
        successful = false;
    }

    public void setTransactionSuccessful() {
        successful = true;
    }

    public void endTransaction() {
        if (!successful) {
            synchronized (workSpecDao) {
                workSpecDao.states.clear();
                workSpecDao.states.putAll(before);
            }
        }
        lock.unlock();
    }
}
