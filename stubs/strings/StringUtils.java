package strings;

/** Kotlin's kotlin.text.StringsKt under another name: isBlank hands on to the real one. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
