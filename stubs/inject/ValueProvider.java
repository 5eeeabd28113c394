package inject;

/** Stand-in for a library name: javax.inject.Provider. */
public interface ValueProvider {
    Object get();
}
