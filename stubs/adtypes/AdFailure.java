package adtypes;

/** Stand-in for Google Mobile Ads' show error; the stand-in ad never fails to show. */
public class AdFailure {
}
