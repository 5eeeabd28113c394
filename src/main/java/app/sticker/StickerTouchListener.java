/*
 * Routes touch events to one of two handlers chosen by an index fixed at construction, with the
 * handler object held as an untyped stash. Index 0 passes every event to a GestureDetector and
 * returns its result; any other index treats the stash as a TapTracker and, on finger lift, keeps
 * its doubleTap flag set only when the previous lift came at most 300 ms earlier, then calls
 * handleTap.
 */
package app.sticker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import gestures.TapTracker;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class StickerTouchListener implements View.OnTouchListener {
    public final /* synthetic */ int kind;

    public /* synthetic */ StickerTouchListener(int kind, Object stash) {
        this.kind = kind;
        this.stash = stash;
    }

    public final /* synthetic */ Object stash;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int currentKind = kind;
        Object obj = stash;
        switch (currentKind) {
            case 0:
                GestureDetector gestureDetector = (GestureDetector) obj;
                Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
                return gestureDetector.onTouchEvent(motionEvent);
            default:
                TapTracker tapTracker = (TapTracker) obj;
                // getClass throws on a null tracker before any of its fields is read.
                tapTracker.getClass();
                // Only finger lifts are counted as taps.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long currentTimeMillis = System.currentTimeMillis() - tapTracker.lastTapTime;
                    // Only a tap within 300 ms of the previous one keeps the flag set
                    if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                        tapTracker.doubleTap = false;
                    }
                    tapTracker.handleTap();
                    tapTracker.doubleTap = true;
                    tapTracker.lastTapTime = System.currentTimeMillis();
                }
                // Returning false leaves the event unconsumed.
                return false;
        }
    }
}
