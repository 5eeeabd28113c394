package geometry;

import java.io.Serializable;

/** A mutable float point that can be saved with SavedImageInfo. */
public class CPointF implements Serializable {
    public float x;
    public float y;

    public CPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
