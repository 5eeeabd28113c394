package appupdate;

/** Stand-in for Play's app update options: the flexible update type. */
public class UpdateOptions {
    public static UpdateOptions defaults() {
        return new UpdateOptions();
    }
}
