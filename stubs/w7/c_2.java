package w7;

import android.view.View;

/** Stand-in for the sliding root navigation's root transformation (the library is not served). */
public interface c_2 {
    void transform(float dragProgress, View rootView);
}
