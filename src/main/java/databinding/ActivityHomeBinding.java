/*
 * Holds the home layout's root and the views taken from it, so callers reach them through fields
 * instead of lookups. The constructor only stores each view it is given, and nothing here checks
 * any of them for null.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_home: its root and the views HomeActivity uses. */
public final class ActivityHomeBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adView;
    public final CardView help;
    public final CardView lens;
    public final CardView photos;
    public final CardView privacy;
    public final Toolbar toolbar;

    public ActivityHomeBinding(ConstraintLayout rootView, FrameLayout adView, CardView help, CardView lens,
                               CardView photos, CardView privacy, Toolbar toolbar) {
        this.rootView = rootView;
        this.adView = adView;
        this.help = help;
        this.lens = lens;
        this.photos = photos;
        this.privacy = privacy;
        this.toolbar = toolbar;
    }
}
