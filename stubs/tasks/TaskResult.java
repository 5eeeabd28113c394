package tasks;

/** Stand-in for a library name: Play services' Task (not served), with the fields its callers read. */
public class TaskResult {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }
}
