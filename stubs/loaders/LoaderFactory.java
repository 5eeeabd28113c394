package loaders;

/** Stand-in for a library name: Glide's ModelLoaderFactory. */
public interface LoaderFactory {
    DataLoader build(LoaderRegistry registry);
}
