package drawer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for a shrunk library name: androidx.drawerlayout's DrawerLayout, with its
 * findDrawerWithGravity (the drawer child at a gravity, or null), which the library keeps to itself.
 */
public class GravityDrawerLayout extends DrawerLayout {
    public GravityDrawerLayout(Context context) {
        super(context);
    }

    public View findDrawerWithGravity(int gravity) {
        int side = GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((GravityCompat.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return child;
            }
        }
        return null;
    }
}
