package adtypes;

/** Stand-in for Google Mobile Ads' load error: a code and a message. */
public class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
