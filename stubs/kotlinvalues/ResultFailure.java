package kotlinvalues;

import java.io.Serializable;

/** Stand-in for a shrunk name of Kotlin's kotlin.Result.Failure (final there): a failed result. */
public final class ResultFailure implements Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
