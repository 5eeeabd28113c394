package app.ui;

/** Stand-in for Google Mobile Ads' ad request builder (the int is the shrinker's merge id). */
public class AdRequestBuilder {
    public AdRequestBuilder(int mergeId) {
    }
}
