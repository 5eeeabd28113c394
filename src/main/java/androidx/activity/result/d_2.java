package androidx.activity.result;

/** Helpers shared by several callers. */
public final class d_2 {
    /** Fails with NullPointerException on null (a listener the caller is about to call). */
    public static void y(Object object) {
        object.getClass();
    }
}
