package kotlinranges;

/** Stand-in for a shrunk name of Kotlin's kotlin.ranges.IntRange (final there): first..last. */
public final class IndexRange {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
