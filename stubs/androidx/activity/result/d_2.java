package androidx.activity.result;

/** Stand-in for a shrunk library name: R8's holder of small static helpers. */
public final class d_2 {
    private d_2() {
    }

    public static String s(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** R8's cast check: throws ClassCastException unless the value is null. */
    public static void y(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }
}
