package androidx.activity.result;

/** Stand-in for the shrinker's outlined helpers: s joins two strings; y fails the cast of a non-null value. */
public final class d_2 {
    private d_2() {
    }

    public static String s(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void y(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }
}
