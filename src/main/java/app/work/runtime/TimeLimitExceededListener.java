package app.work.runtime;

/** Told by WorkTimer when a work id's time limit is reached (see WorkTimeoutRunnable). */
public interface TimeLimitExceededListener {
}
