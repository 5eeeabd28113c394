package appupdatetasks;

import java.util.ArrayList;
import java.util.List;

import kotlinfunctions.SingleArgFunction;

/**
 * Stand-in for Play services' TaskCompletionSource together with its task: holds a result or a
 * failure and hands a result to the success listeners.
 */
public class TaskSource {
    private final List<SingleArgFunction> successListeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception failure;

    public void setResult(Object value) {
        complete = true;
        result = value;
        for (SingleArgFunction listener : successListeners) {
            listener.invoke(value);
        }
    }

    public void setException(Exception exception) {
        complete = true;
        failure = exception;
    }

    public TaskSource addOnSuccessListener(SingleArgFunction listener) {
        if (!complete) {
            successListeners.add(listener);
        } else if (failure == null) {
            listener.invoke(result);
        }
        return this;
    }
}
