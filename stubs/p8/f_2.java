package p8;

/** Shrunk name of Kotlin's kotlin.text.StringsKt: s0 = isBlank, handing on to the real one. */
public final class f_2 {
    private f_2() {
    }

    public static boolean s0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
