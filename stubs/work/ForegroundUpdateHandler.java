package work;

/** Stand-in for androidx.work.ForegroundUpdater (marker; ForegroundUpdaterImpl is the one kind). */
public interface ForegroundUpdateHandler {
}
