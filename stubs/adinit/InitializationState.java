package adinit;

/** Stand-in for Google Mobile Ads' initialisation status. */
public class InitializationState {
}
