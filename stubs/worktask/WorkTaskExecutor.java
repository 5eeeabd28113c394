package worktask;

/** Stand-in for androidx.work's TaskExecutor (marker; WorkManagerTaskExecutor is the one kind). */
public interface WorkTaskExecutor {
}
