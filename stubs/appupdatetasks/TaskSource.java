package appupdatetasks;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Play services' TaskCompletionSource together with its task: holds a result or a
 * failure and hands a result to the success listeners.
 */
public class TaskSource {
    private final List<Function1> successListeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception failure;

    public void setResult(Object value) {
        complete = true;
        result = value;
        for (Function1 listener : successListeners) {
            listener.invoke(value);
        }
    }

    public void setException(Exception exception) {
        complete = true;
        failure = exception;
    }

    public TaskSource addOnSuccessListener(Function1 listener) {
        if (!complete) {
            successListeners.add(listener);
        } else if (failure == null) {
            listener.invoke(result);
        }
        return this;
    }
}
