package viewsupport;

import android.view.View;

/** Stand-in for a library name: androidx.core's SoftwareKeyboardControllerCompat.Impl20. */
public class InsetsControllerLegacy {
    public InsetsControllerLegacy(View view) {
    }
}
