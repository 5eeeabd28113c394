package app.collection;

import androidx.collection.SimpleArrayMap;

/** Stand-in for a shrunk library name: androidx.collection's SimpleArrayMap. */
public class SimpleIndexedMap<K, V> extends SimpleArrayMap<K, V> {
}
