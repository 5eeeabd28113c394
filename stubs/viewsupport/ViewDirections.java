package viewsupport;

import android.view.View;

/** Stand-in for a library name: androidx.core's ViewCompat.getLayoutDirection. */
public final class ViewDirections {
    private ViewDirections() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
