package workspec;

import java.util.HashMap;

import work.WorkState;

/** Stand-in for WorkManager's WorkSpecDao, kept in memory. */
public final class WorkSpecDao {
    public final HashMap<String, WorkState> states = new HashMap<>();

    public synchronized WorkState getState(String workSpecId) {
        return states.get(workSpecId);
    }

    /**
     * Returns nothing, where the real DAO counts updated rows.
     */
    public synchronized void setState(WorkState state, String workSpecId) {
        states.put(workSpecId, state);
    }
}
