package gestures;

/** Stand-in for a gesture library's tap tracker that StickerTouchListener's other kind reads. */
public abstract class TapTracker {
    public long lastTapTime;
    public boolean doubleTap;

    public abstract void handleTap();
}
