package viewsupport;

import java.util.WeakHashMap;

/** Stand-in for a library name: androidx.core's ViewCompat, its static view map. */
public final class ViewSupport {
    public static WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
