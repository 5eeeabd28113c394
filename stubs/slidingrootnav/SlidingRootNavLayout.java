package slidingrootnav;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stand-in for the sliding root navigation's layout (the library is not served): the menu lies
 * under the content; a sideways drag, or the toggle, slides the content aside (0 closed, 1 open) and
 * transforms it, and tells the drag and drag-state listeners.
 */
public class SlidingRootNavLayout extends FrameLayout {
    public final ArrayList<DrawerListenerAdapter> dragListeners = new ArrayList<>();
    public final ArrayList<DrawerListenerAdapter> dragStateListeners = new ArrayList<>();
    private RootTransformation transformation;
    private View rootView;
    private int maxDragDistance;
    private int direction = 1;
    private boolean contentClickable;
    private boolean locked;
    private boolean dragging;
    private float progress;
    private float downX;
    private float downProgress;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    public void setRootTransformation(RootTransformation transformation) {
        this.transformation = transformation;
    }

    public void setMaxDragDistance(int distance) {
        maxDragDistance = distance;
    }

    public void setGravity(int gravity) {
        direction = gravity == Gravity.RIGHT ? -1 : 1;
    }

    public void setRootView(View view) {
        rootView = view;
    }

    public void setContentClickableWhenMenuOpened(boolean clickable) {
        contentClickable = clickable;
    }

    public void setMenuLocked(boolean menuLocked) {
        locked = menuLocked;
    }

    public boolean isMenuClosed() {
        return progress == 0f;
    }

    /** Opens (1) or closes (0) the menu; the stand-in does not animate. */
    public void changeMenuVisibility(float target, boolean animated) {
        for (DrawerListenerAdapter listener : dragStateListeners) {
            listener.onDragStart();
        }
        settle(target);
    }

    private void settle(float target) {
        moveTo(target);
        for (DrawerListenerAdapter listener : dragStateListeners) {
            listener.onDragEnd(target == 1f);
        }
    }

    private void moveTo(float newProgress) {
        progress = newProgress;
        rootView.setTranslationX(direction * newProgress * maxDragDistance);
        transformation.transform(newProgress, rootView);
        for (DrawerListenerAdapter listener : dragListeners) {
            listener.onDrag(newProgress);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!contentClickable && progress == 1f && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect content = new Rect();
            rootView.getHitRect(content);
            if (content.contains((int) event.getX(), (int) event.getY())) {
                changeMenuVisibility(0f, true);
                return true;
            }
        }
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return !locked;
    }

    private boolean track(MotionEvent event) {
        if (locked) {
            return false;
        }
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downProgress = progress;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    for (DrawerListenerAdapter listener : dragStateListeners) {
                        listener.onDragStart();
                    }
                }
                if (dragging) {
                    moveTo(Math.max(0f, Math.min(1f, downProgress + direction * dx / maxDragDistance)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Settles by position alone, opening past halfway; the sliding root navigation
                    // library also settles by fling velocity.
                    settle(progress > 0.5f ? 1f : 0f);
                }
                break;
            default:
                break;
        }
        return dragging;
    }
}
