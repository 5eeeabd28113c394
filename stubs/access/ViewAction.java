package access;

import android.view.View;

/** Stand-in for a library name: androidx.core's AccessibilityViewCommand. */
public interface ViewAction {
    boolean perform(View view);
}
