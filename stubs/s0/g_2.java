package s0;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for a shrunk library name: androidx.drawerlayout's DrawerLayout, with d = the drawer
 * child at a gravity (or null) and k = whether a drawer child is open.
 */
public class g_2 extends DrawerLayout {
    public g_2(Context context) {
        super(context);
    }

    public View d(int gravity) {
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

    public static boolean k(View drawer) {
        return ((DrawerLayout) drawer.getParent()).isDrawerOpen(drawer);
    }
}
