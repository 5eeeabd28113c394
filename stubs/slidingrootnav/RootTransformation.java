package slidingrootnav;

import android.view.View;

/** Stand-in for the sliding root navigation's root transformation (the library is not served). */
public interface RootTransformation {
    void transform(float dragProgress, View rootView);
}
