package adtypes;

import app.ui.AdRequestBuilder;

/** Stand-in for Google Mobile Ads' ad request; it carries nothing. */
public class AdRequestData {
    public AdRequestData(AdRequestBuilder builder) {
    }
}
