package swipe;

import android.view.View;

/**
 * Stand-in for Material's SwipeDismissBehavior under its shrunk member names: w = canSwipeDismissView,
 * e = the swipe direction and b = the dismiss listener it was given.
 */
public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    public int e = SWIPE_DIRECTION_ANY;
    public DismissListener b;

    public boolean w(View view) {
        return canSwipeDismissView(view);
    }

    @Override
    public void setSwipeDirection(int direction) {
        super.setSwipeDirection(direction);
        e = direction;
    }

    @Override
    public void setListener(OnDismissListener listener) {
        super.setListener(listener);
        b = listener == null ? null : listener::onDismiss;
    }
}
