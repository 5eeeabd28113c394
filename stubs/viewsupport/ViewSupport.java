package viewsupport;

import java.util.WeakHashMap;

/** Stand-in for a shrunk library name: androidx.core's ViewCompat (its static view map, read to load the class). */
public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
