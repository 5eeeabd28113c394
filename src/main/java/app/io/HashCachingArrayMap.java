/*
 * Extends the androidx ArrayMap. Each mutator overridden here sets the stored hash back to 0
 * before calling the parent. hashCode computes the hash only when the stored value is 0.
 */
package app.io;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

// Caches the hash code until the map is modified.
public final class HashCachingArrayMap extends ArrayMap {
    public int cachedHash;

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        // 0 also means "not computed", so a map whose hash really is 0, such as an empty map, is
        // recomputed on every call.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final void putAll(SimpleArrayMap map) {
        this.cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public final Object removeAt(int index) {
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        this.cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }

    protected HashCachingArrayMap() {
        super(null);
    }
}
