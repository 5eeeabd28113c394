package typeface;

/** Stand-in for a library name: androidx.core's TypefaceCompatBaseImpl.StyleExtractor. */
public interface StyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
