package app.collection;

import androidx.collection.ArrayMap;

/** Stand-in for a shrunk library name: androidx.collection's ArrayMap. */
public class IndexedMap<K, V> extends ArrayMap<K, V> {
    public IndexedMap(SimpleIndexedMap<K, V> map) {
        super(map);
    }

    public void putAll(SimpleIndexedMap<? extends K, ? extends V> map) {
        super.putAll(map);
    }
}
