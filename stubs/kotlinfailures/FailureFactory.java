package kotlinfailures;

import kotlinvalues.ResultFailure;

/** Stand-in for a shrunk name of Kotlin's kotlin.ResultKt.createFailure. */
public final class FailureFactory {
    private FailureFactory() {
    }

    public static Object createFailure(Throwable exception) {
        return new ResultFailure(exception);
    }
}
