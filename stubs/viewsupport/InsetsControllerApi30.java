package viewsupport;

import android.view.View;
import android.view.WindowInsetsController;

/** Stand-in for a library name: androidx.core's SoftwareKeyboardControllerCompat.Impl30. */
public class InsetsControllerApi30 {
    public final View view;
    public final WindowInsetsController controller;

    public InsetsControllerApi30(View view) {
        this.view = view;
        this.controller = null;
    }

    public InsetsControllerApi30(WindowInsetsController controller) {
        this.view = null;
        this.controller = controller;
    }
}
