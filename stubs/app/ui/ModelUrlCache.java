package app.ui;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;

/** Stand-in for a library name: Glide's ModelCache of 500 URLs (the argument is R8's unused marker). */
public class ModelUrlCache extends ModelCache<GlideUrl, GlideUrl> {
    public ModelUrlCache(androidx.activity.result.d_2 unused) {
        super(500);
    }
}
