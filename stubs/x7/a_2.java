package x7;

import android.content.Context;

/**
 * Stand-in for the sliding root navigation's toggle adapter (the library is not served): the drawer
 * layout that the toolbar toggle drives, handing open and close on to the sliding layout.
 */
public class a_2 extends s0.g_2 {
    private v7.g_2 adaptee;

    public a_2(Context context) {
        super(context);
    }

    public void setAdaptee(v7.g_2 layout) {
        adaptee = layout;
    }

    @Override
    public void openDrawer(int gravity) {
        adaptee.a(1f, true);
    }

    @Override
    public void closeDrawer(int gravity) {
        adaptee.a(0f, true);
    }

    @Override
    public boolean isDrawerVisible(int gravity) {
        return !adaptee.isMenuClosed();
    }
}
