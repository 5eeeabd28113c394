package loaders;

/** Stand-in for a library name: Glide's ByteArrayLoader.Converter. */
public interface ByteConverter {
    Object convert(byte[] bytes);

    Class getDataClass();
}
