package loaders;

/** Stand-in for a library name: Glide's MultiModelLoaderFactory, a parameter type only. */
public interface LoaderRegistry {
}
