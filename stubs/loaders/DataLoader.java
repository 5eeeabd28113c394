package loaders;

/** Stand-in for a library name: Glide's ModelLoader, a return type only. */
public interface DataLoader {
}
