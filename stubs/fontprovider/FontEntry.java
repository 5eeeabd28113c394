package fontprovider;

/** Stand-in for a library name: androidx.core's font file entry (weight and italic). */
public class FontEntry {
    public final int weight;
    public final boolean italic;

    public FontEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
