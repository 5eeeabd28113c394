package work;

/** Stand-in for androidx.work.ForegroundInfo: what a worker hands over to run in the foreground. */
public final class ForegroundDetails {
}
