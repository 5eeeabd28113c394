/*
 * Turns pinch gestures into a TordaRixView zoom by scaling the view's stored factor and redrawing.
 */
package app.tordarix;

import android.view.ScaleGestureDetector;

/** Pinch zoom of a TordaRixView: the view's scale follows the gesture. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TordaRixView view;
    public final int mode;

    public ScaleListener(TordaRixView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The detector's factor is relative to the previous event, so the view's factor
        // accumulates: 1.2 then 0.9 gives 1.08.
        view.setScaleFactor1(view.getScaleFactor1() * detector.getScaleFactor());
        view.invalidate();
        // Returning true makes the detector measure the next factor from this event.
        return true;
    }
}
