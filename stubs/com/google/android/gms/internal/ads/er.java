package com.google.android.gms.internal.ads;

import java.util.HashMap;

import work.WorkState;

/** Stand-in for a shrunk library name: WorkManager's WorkSpecDao, kept in memory. */
public final class er {
    public final HashMap<String, WorkState> states = new HashMap<>();

    /** getState */
    public synchronized WorkState f(String workSpecId) {
        return states.get(workSpecId);
    }

    /** setState */
    public synchronized void p(WorkState state, String workSpecId) {
        states.put(workSpecId, state);
    }
}
