/*
 * Turns a horizontal SeekBar on its side by swapping width and height when measuring and sizing,
 * and by rotating the canvas before the base class draws. The base class therefore lays out and
 * draws its track along the view's height. A touch maps its y position to progress, with the top
 * giving the maximum.
 */
package com.app.eyecolorchanger.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/** A SeekBar drawn bottom to top; a touch sets the progress at its height. */
public class VerticalSeekBar extends AppCompatSeekBar {
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapped so that the base class sizes its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The base class measured with the specs swapped, so its result is swapped back to get the
        // vertical size.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90 degree rotation, shifting by the height brings the drawing back into view,
        // with the track's start at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getHeight() == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // The top gives max and the bottom gives 0. For example, with max 100, height 200 and
            // y 50, progress is 100 - 25 = 75.
            setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
            // Runs the swapped sizing again so that the base class updates its layout for the new
            // progress.
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        return true;
    }
}
