package adinit;

/** Stand-in for Google Mobile Ads' initialisation-complete listener. */
public interface InitializationListener {
    void onInitialized(InitializationState state);
}
