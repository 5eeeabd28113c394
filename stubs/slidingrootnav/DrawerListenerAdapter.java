package slidingrootnav;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for the sliding root navigation's drawer listener adapter (the library is not served):
 * hands drags of the menu on to a drawer listener such as the toolbar toggle.
 */
public class DrawerListenerAdapter {
    private final DrawerLayout.DrawerListener adaptee;
    private final View drawer;

    public DrawerListenerAdapter(DrawerLayout.DrawerListener adaptee, View drawer) {
        this.adaptee = adaptee;
        this.drawer = drawer;
    }

    public void onDrag(float progress) {
        adaptee.onDrawerSlide(drawer, progress);
    }

    public void onDragStart() {
        adaptee.onDrawerStateChanged(DrawerLayout.STATE_DRAGGING);
    }

    public void onDragEnd(boolean menuOpened) {
        if (menuOpened) {
            adaptee.onDrawerOpened(drawer);
        } else {
            adaptee.onDrawerClosed(drawer);
        }
        adaptee.onDrawerStateChanged(DrawerLayout.STATE_IDLE);
    }
}
