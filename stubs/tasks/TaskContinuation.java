package tasks;

/** Stand-in for a library name: Play services' Continuation. */
public interface TaskContinuation {
    Object then(TaskResult task);
}
