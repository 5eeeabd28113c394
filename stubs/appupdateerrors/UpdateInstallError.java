package appupdateerrors;

/** Stand-in for Play's install exception (the second int is the shrinker's merge id). */
public class UpdateInstallError extends Exception {
    public UpdateInstallError(int errorCode, int mergeId) {
        super("Install Error(" + errorCode + ")");
    }
}
