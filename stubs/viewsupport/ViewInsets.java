package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stand-in for a shrunk library name: androidx.core's ViewCompat.requestApplyInsets. */
public final class ViewInsets {
    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
