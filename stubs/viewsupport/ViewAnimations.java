package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stand-in for a shrunk library name: androidx.core's ViewCompat.postOnAnimation. */
public final class ViewAnimations {
    public static void postOnAnimation(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
