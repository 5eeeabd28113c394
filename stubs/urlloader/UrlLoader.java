package urlloader;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import app.ui.ModelUrlCache;
import loaders.DataLoader;

/** Stand-in for a library name: Glide's HttpGlideUrlLoader. */
public class UrlLoader extends HttpGlideUrlLoader implements DataLoader {
    public UrlLoader(ModelUrlCache cache) {
        super(cache);
    }
}
