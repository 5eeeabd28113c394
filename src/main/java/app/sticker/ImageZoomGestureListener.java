package app.sticker;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import app.zoom.FlingAnimatorListener;
import app.zoom.FlingUpdateListener;
import app.zoom.ZoomableImageView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * When kind is 1 every callback casts target to ImageViewTouch, so the view passed in must be one
 * or the cast throws ClassCastException.
 */
public final class ImageZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 1 drives the zoom and pan gestures of an ImageViewTouch; other values keep the default behaviour.
    public final int kind;
    public final KeyEvent.Callback target;

    public ImageZoomGestureListener(KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // A new touch cancels and clears any animator held in H, so a running fling stops as soon
        // as a finger lands.
        switch (this.kind) {
            case 1:
                int state = ZoomableImageView.DEFAULT_STATE;
                ImageViewTouch imageView = (ImageViewTouch) this.target;
                Animator animator = imageView.H;
                if (animator != null) {
                    animator.cancel();
                    imageView.H = null;
                }
                // The down event is consumed only while getBitmapChanged() is false.
                if (!imageView.getBitmapChanged()) {
                    return true;
                }
                return false;
            default:
                return super.onDown(event);
        }
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        switch (this.kind) {
            case 1:
                ImageViewTouch imageView = (ImageViewTouch) this.target;
                // A long click fires only while K reports no gesture in progress, so a pinch never
                // turns into a long press.
                if (imageView.isLongClickable() && !imageView.K.isInProgress()) {
                    imageView.setPressed(true);
                    imageView.performLongClick();
                    return;
                }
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
                int state = ImageViewTouch.S;
                return true;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        switch (this.kind) {
            case 1:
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
        // Only kind 0 skips the cast; every other kind, not just 1, treats target as
        // ImageViewTouch.
        switch (this.kind) {
            case 0:
                return true;
            default:
                int state = ZoomableImageView.DEFAULT_STATE;
                ImageViewTouch imageViewTouch = (ImageViewTouch) this.target;
                if (imageViewTouch.O) {
                    // With quick scale enabled on K the double tap is consumed without zooming.
                    if (imageViewTouch.K.isQuickScaleEnabled()) {
                        return true;
                    }
                    imageViewTouch.n = true;
                    float scale = imageViewTouch.getScale();
                    float maxZoom = imageViewTouch.getMaxScale();
                    float minZoom = imageViewTouch.getMinScale();
                    // One step of J past the current scale, falling back to min scale past the
                    // maximum: scale 1.0, J 1.0, max 3.0 gives 2.0; scale 2.5 gives 3.5, so it
                    // resets to min.
                    float scale2 = scale + imageViewTouch.J;
                    if (scale2 <= maxZoom) {
                        minZoom = scale2;
                    }
                    imageViewTouch.k(Math.min(imageViewTouch.getMaxScale(), Math.max(minZoom, imageViewTouch.getMinScale())), event.getX(), event.getY(), imageViewTouch.x);
                }
                return super.onDoubleTap(event);
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean scrollable;
        switch (this.kind) {
            case 1:
                ImageViewTouch imageViewTouch = (ImageViewTouch) this.target;
                if (!imageViewTouch.Q || e1 == null || e2 == null) {
                    return false;
                }
                if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1 || imageViewTouch.K.isInProgress()) {
                    return false;
                }
                // Flings within 150 ms of the uptime stored in R are ignored.
                if (SystemClock.uptimeMillis() - imageViewTouch.R <= 150) {
                    return false;
                }
                // Panning is allowed when zoomed past 1 or when the bitmap rect is not inside F.
                if (imageViewTouch.getScale() > 1.0f) {
                    scrollable = true;
                } else {
                    scrollable = !imageViewTouch.F.contains(imageViewTouch.getBitmapRect());
                }
                // At least one axis must exceed 4 * y in speed.
                if (!scrollable || (Math.abs(velocityX) <= ((float) (imageViewTouch.y * 4)) && Math.abs(velocityY) <= ((float) (imageViewTouch.y * 4)))) {
                    return false;
                }
                // Half the scale, clamped to 2..3: scale 1 gives 2, scale 8 gives 3.
                float finalScale = Math.min(Math.max(2.0f, imageViewTouch.getScale() / 2.0f), 3.0f);
                float distanceX = (((float) imageViewTouch.getWidth()) * finalScale) * (velocityX / ((float) imageViewTouch.z));
                float distanceY = (((float) imageViewTouch.getHeight()) * finalScale) * (velocityY / ((float) imageViewTouch.z));
                imageViewTouch.n = true;
                // Length divided by 5, clamped to 300..800 ms: a 2000 px fling lasts 400 ms.
                long duration = (long) Math.min(Math.max(300.0d, Math.sqrt(Math.pow((double) distanceX, 2.0d) + Math.pow((double) distanceY, 2.0d)) / 5.0d), 800.0d);
                ValueAnimator animationX = ValueAnimator.ofFloat(new float[]{0.0f, distanceX}).setDuration(duration);
                ValueAnimator animationY = ValueAnimator.ofFloat(new float[]{0.0f, distanceY}).setDuration(duration);
                // The previous set is cancelled before H is replaced, so two flings never run
                // together.
                Animator animator = imageViewTouch.H;
                if (animator != null) {
                    animator.cancel();
                    imageViewTouch.H = null;
                }
                imageViewTouch.H = new AnimatorSet();
                imageViewTouch.H.playTogether(new Animator[]{animationX, animationY});
                imageViewTouch.H.setDuration(duration);
                imageViewTouch.H.setInterpolator(new DecelerateInterpolator());
                imageViewTouch.H.start();
                // Only animationY carries the update listener; it reads both animators, which
                // share duration and start.
                animationY.addUpdateListener(new FlingUpdateListener(imageViewTouch, animationX, animationY));
                imageViewTouch.H.addListener(new FlingAnimatorListener(imageViewTouch));
                imageViewTouch.postInvalidate();
                return true;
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
                if (!imageViewTouch.Q || e1 == null || e2 == null) {
                    return false;
                }
                if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1 || imageViewTouch.K.isInProgress()) {
                    return false;
                }
                if (imageViewTouch.getScale() > 1.0f) {
                    scrollable = true;
                } else {
                    scrollable = !imageViewTouch.F.contains(imageViewTouch.getBitmapRect());
                }
                if (!scrollable) {
                    return false;
                }
                imageViewTouch.n = true;
                // GestureDetector reports distance as old position minus new, so it is negated to
                // follow the finger.
                imageViewTouch.f(-distanceX, -distanceY);
                imageViewTouch.invalidate();
                return true;
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
