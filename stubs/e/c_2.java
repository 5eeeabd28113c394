package e;

import android.graphics.drawable.Drawable;

/** Stand-in for a shrunk name of androidx.appcompat's ActionBarDrawerToggle.Delegate: p = navigation visible, q = set the up indicator. */
public interface c_2 {
    boolean p();

    void q(Drawable upDrawable, int contentDescription);
}
