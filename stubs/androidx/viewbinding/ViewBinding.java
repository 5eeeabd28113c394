package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.databinding:viewbinding's ViewBinding (not on Maven Central), which the cropper's bindings implement. */
public interface ViewBinding {
    View getRoot();
}
