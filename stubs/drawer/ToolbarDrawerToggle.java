package drawer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;

import eye.color.changer.eyelens.real.red.eyes.liveniceeyes.photoeditor.eyecolorchanger.R;

/**
 * Stand-in for a shrunk library name: androidx.appcompat's ActionBarDrawerToggle on a toolbar, with
 * the parts the app's inlined syncState() reads, which the library keeps to itself: the toolbar
 * delegate, the drawer layout, the arrow drawable (slider), the open/close descriptions, whether
 * the home-as-up warning was given, and setPosition for the arrow.
 */
public class ToolbarDrawerToggle extends ActionBarDrawerToggle {
    public final ActionBarDrawerToggle.Delegate delegate;
    public final GravityDrawerLayout drawerLayout;
    public final Drawable slider;
    public final int openDescription = R.string.srn_drawer_open;
    public final int closeDescription = R.string.srn_drawer_close;
    public boolean warnedForDisplayHomeAsUp;

    public ToolbarDrawerToggle(Activity activity, GravityDrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.srn_drawer_open, R.string.srn_drawer_close);
        this.drawerLayout = drawerLayout;
        slider = getDrawerArrowDrawable();
        delegate = new ActionBarDrawerToggle.Delegate() {
            @Override
            public boolean isNavigationVisible() {
                return true;
            }

            @Override
            public void setActionBarUpIndicator(Drawable upDrawable, int contentDescription) {
                toolbar.setNavigationIcon(upDrawable);
                toolbar.setNavigationContentDescription(contentDescription);
            }

            @Override
            public void setActionBarDescription(int contentDescription) {
                toolbar.setNavigationContentDescription(contentDescription);
            }

            @Override
            public Drawable getThemeUpIndicator() {
                return toolbar.getNavigationIcon();
            }

            @Override
            public Context getActionBarThemedContext() {
                return toolbar.getContext();
            }
        };
    }

    public void setPosition(float position) {
        onDrawerSlide(null, position);
    }
}
