package api;

/** Stand-in for a library name: Play services' ApiException with its Status. */
public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(int statusCode) {
        super(String.valueOf(statusCode));
        this.status = new Status(statusCode);
    }

    public static final class Status {
        public final int statusCode;

        public Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
