package slidingrootnav;

import android.content.Context;

import drawer.GravityDrawerLayout;

/**
 * Stand-in for the sliding root navigation's toggle adapter (the library is not served): the drawer
 * layout that the toolbar toggle drives, handing open and close on to the sliding layout.
 */
public class ActionBarToggleAdapter extends GravityDrawerLayout {
    private SlidingRootNavLayout adaptee;

    public ActionBarToggleAdapter(Context context) {
        super(context);
    }

    public void setAdaptee(SlidingRootNavLayout layout) {
        adaptee = layout;
    }

    @Override
    public void openDrawer(int gravity) {
        adaptee.changeMenuVisibility(1f, true);
    }

    @Override
    public void closeDrawer(int gravity) {
        adaptee.changeMenuVisibility(0f, true);
    }

    @Override
    public boolean isDrawerVisible(int gravity) {
        return !adaptee.isMenuClosed();
    }
}
