package tasks;

import graphics.ArrowDrawable;

/**
 * Stand-in for library names merged by R8: appcompat's ActionBar (instance part), Kotlin's
 * Intrinsics and Play services' Tasks.forException (static part).
 */
public abstract class ActionBarBase {
    public abstract int getDisplayOptions();

    public abstract void setHomeActionContentDescription(int resId);

    public abstract void setHomeAsUpIndicator(ArrowDrawable indicator);

    public static void checkParameterNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static TaskResult failed(Exception exception) {
        TaskResult task = new TaskResult();
        task.exception = exception;
        task.complete = true;
        return task;
    }
}
