package kotlintext;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import kotlinranges.IndexRange;

/** Stand-in for a shrunk name of Kotlin's kotlin.text.StringsKt: hands on to the real one. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String substring(CharSequence value, IndexRange range) {
        return StringsKt.substring(value, new IntRange(range.first, range.last));
    }
}
