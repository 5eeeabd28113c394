package viewsupport;

import android.view.View;
import android.view.WindowInsetsController;

/** Stand-in for a library name: androidx.core's SoftwareKeyboardControllerCompat.Impl30. */
public class InsetsControllerApi30 {
    public InsetsControllerApi30(View view) {
    }

    public InsetsControllerApi30(WindowInsetsController controller) {
    }
}
