/*
 * Routes gesture callbacks by kind. For kind 1 the target is cast to ImageViewTouch, and down,
 * long-press, fling and scroll events go to a new instance of that view's inner GestureListener,
 * so the view's own zoom and pan logic answers them. Single taps are decided here: a confirmed
 * single tap is always consumed, and a tap-up is consumed only while the view reports that its
 * bitmap has not changed. Other kinds fall back to the SimpleOnGestureListener defaults. Nothing
 * is kept in this class between events.
 */
package app.sticker;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ImageZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 1 drives the zoom and pan gestures of an ImageViewTouch; other values keep the default behaviour.
    public final int kind;
    /**
     * Typed as KeyEvent.Callback, which View implements, and cast on each call, so a target that
     * is not an ImageViewTouch fails at the cast.
     */
    public final KeyEvent.Callback target;

    public ImageZoomGestureListener(KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        switch (this.kind) {
            case 1:
                ImageViewTouch imageView = (ImageViewTouch) this.target;
                // The qualified creation ties the new inner listener to this particular view.
                return imageView.new GestureListener().onDown(event);
            default:
                return super.onDown(event);
        }
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        switch (this.kind) {
            case 1:
                ImageViewTouch imageView = (ImageViewTouch) this.target;
                imageView.new GestureListener().onLongPress(event);
                return;
            default:
                super.onLongPress(event);
                return;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                ImageViewTouch imageViewTouch = (ImageViewTouch) this.target;
                // Consumed without calling into the view.
                return true;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        switch (this.kind) {
            case 1:
                // While getBitmapChanged is false the tap is consumed (true); once it is true the
                // tap is passed on (false).
                if (!((ImageViewTouch) this.target).getBitmapChanged()) {
                    return true;
                }
                return false;
            default:
                return super.onSingleTapUp(event);
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                // Double tap is the reverse of the other callbacks: every kind except 0 reaches
                // here, including kind 1, so the target must be an ImageViewTouch for any non-zero
                // kind.
                ImageViewTouch imageViewTouch = (ImageViewTouch) this.target;
                return imageViewTouch.new GestureListener().onDoubleTap(event);
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean scrollable;
        switch (this.kind) {
            case 1:
                ImageViewTouch imageViewTouch = (ImageViewTouch) this.target;
                // Whether the fling is consumed is left to the view's listener.
                return imageViewTouch.new GestureListener().onFling(e1, e2, velocityX, velocityY);
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean scrollable;
        switch (this.kind) {
            case 1:
                ImageViewTouch imageViewTouch = (ImageViewTouch) this.target;
                return imageViewTouch.new GestureListener().onScroll(e1, e2, distanceX, distanceY);
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
