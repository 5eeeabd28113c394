package work;

/** Stand-in for androidx.work.ProgressUpdater (marker; WorkProgressUpdater is the one kind). */
public interface ProgressUpdateHandler {
}
