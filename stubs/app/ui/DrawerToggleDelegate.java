package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import graphics.ArrowDrawable;

/** Stand-in for a library name: appcompat's ActionBarDrawerToggle.Delegate. */
public interface DrawerToggleDelegate {
    void setActionBarDescription(int resId);

    Context getActionBarThemedContext();

    boolean isNavigationVisible();

    /**
     * Takes only an ArrowDrawable; the library's delegate accepts any Drawable.
     */
    void setActionBarUpIndicator(ArrowDrawable indicator, int resId);

    Drawable getThemeUpIndicator();
}
