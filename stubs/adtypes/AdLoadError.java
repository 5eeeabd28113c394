package adtypes;

/** Stand-in for Google Mobile Ads' load error. */
public class AdLoadError {
}
