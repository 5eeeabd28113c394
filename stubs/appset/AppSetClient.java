package appset;

import tasks.TaskResult;

/** Stand-in for a library name: Play services' app set ID client, with its fallback source. */
public class AppSetClient {
    public final Source source;

    public AppSetClient(Source source) {
        this.source = source;
    }

    public interface Source {
        TaskResult fetch();
    }
}
