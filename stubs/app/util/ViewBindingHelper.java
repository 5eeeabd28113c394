package app.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.viewbinding's ViewBindings (not on Maven Central; also called as x5.w_2):
 * finds a view by id among a root's descendants, or null.
 */
public class ViewBindingHelper {
    protected ViewBindingHelper() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View l(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
