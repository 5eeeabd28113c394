package e;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

/**
 * Stand-in for a shrunk library name: androidx.appcompat's ActionBarDrawerToggle on a toolbar, with
 * the parts the app's inlined syncState() reads: a = toolbar delegate, b = drawer layout, c = arrow
 * drawable, d/e = open/close descriptions, f = warned once, a(float) = arrow position.
 */
public class g_2 extends ActionBarDrawerToggle {
    public final c_2 a;
    public final s0.g_2 b;
    public final Drawable c;
    public final int d = R.string.srn_drawer_open;
    public final int e = R.string.srn_drawer_close;
    public boolean f;

    public g_2(Activity activity, s0.g_2 drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.srn_drawer_open, R.string.srn_drawer_close);
        b = drawerLayout;
        c = getDrawerArrowDrawable();
        a = new c_2() {
            @Override
            public boolean p() {
                return true;
            }

            @Override
            public void q(Drawable upDrawable, int contentDescription) {
                toolbar.setNavigationIcon(upDrawable);
                toolbar.setNavigationContentDescription(contentDescription);
            }
        };
    }

    public void a(float position) {
        onDrawerSlide(null, position);
    }
}
