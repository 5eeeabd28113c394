package worktask;

/** Stand-in for androidx.work's TaskExecutor (marker; androidx.activity.result.e_2 is the one kind). */
public interface WorkTaskExecutor {
}
