package swipe;

import android.view.View;

/** Stand-in for a library name: Material's SwipeDismissBehavior.OnDismissListener. */
public interface DismissListener {
    void onDismiss(View view);
}
