package workspec;

/** Stand-in for androidx.work's WorkSpec: the fields the foreground step reads. */
public final class WorkDefinition {
    public final String workerClassName;
    public boolean expedited;

    public WorkDefinition(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
