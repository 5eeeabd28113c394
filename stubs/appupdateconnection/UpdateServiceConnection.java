package appupdateconnection;

import appupdatetasks.TaskSource;

/** Stand-in for the connection to Play's update service: runs the call it is given. */
public class UpdateServiceConnection {
    public void bindAndRun(Runnable call, TaskSource source) {
        call.run();
    }
}
